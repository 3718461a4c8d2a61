// Stand-in backend for the app's tests and start command: a small in-memory HTTP server that does
// the backend's work, answering the JSON the app parses. State starts from the files in data/.
package standin;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.*;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import static java.nio.charset.StandardCharsets.*;

public class StandInServer {
  static final Set<String> API_KEYS = Set.of("dev-local-key", "stage-local-key", "prod-local-key");
  static final Set<String> BRANDS = Set.of("craftsman", "dewalt", "blackanddecker");
  static final int STEPS = 3;
  final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
  final SecureRandom rnd = new SecureRandom();
  final Map<String, JsonObject> accounts = new LinkedHashMap<>();
  final Map<String, String> codes = new LinkedHashMap<>();
  final Map<String, JsonObject> usns = new HashMap<>();
  final JsonArray models, raffles;
  final Map<String, Cred> creds = new HashMap<>();
  final Map<String, JsonObject> things = new LinkedHashMap<>();
  final Map<String, String[]> registrations = new HashMap<>();
  final List<JsonObject> wins = new ArrayList<>();
  final Map<String, String> shopTokens = new HashMap<>();
  HttpServer server;
  ExecutorService pool;
  long lastCreated;

  static class Cred { String email, refresh, key; long expires; boolean expired; }

  public StandInServer(Path dataDir) {
    try {
      for (JsonElement e : read(dataDir, "accounts.json").getAsJsonArray())
        accounts.put(low(s(e.getAsJsonObject(), "email")), e.getAsJsonObject());
      for (JsonElement e : read(dataDir, "invite-codes.json").getAsJsonArray()) {
        JsonObject c = e.getAsJsonObject();
        codes.put(s(c, "code").toUpperCase(), c.has("redeemedBy") ? low(s(c, "redeemedBy")) : "");
      }
      models = read(dataDir, "models.json").getAsJsonArray();
      for (Map.Entry<String, JsonElement> e : read(dataDir, "usn.json").getAsJsonObject().entrySet()) {
        JsonObject u = e.getValue().getAsJsonObject();
        usns.put(code(e.getKey()), u);
        if (u.has("registeredCompanyId"))
          registrations.put(code(e.getKey()), new String[]{s(u, "registeredCompanyId"), "" + System.currentTimeMillis()});
      }
      raffles = read(dataDir, "raffles.json").getAsJsonArray();
      long now = System.currentTimeMillis() / 1000;
      for (JsonElement e : raffles) {
        JsonObject r = e.getAsJsonObject();
        r.addProperty("activeAt", "" + (now + r.remove("activeInHours").getAsLong() * 3600));
        r.addProperty("closesAt", "" + (now + r.remove("closesInHours").getAsLong() * 3600));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public StandInServer start(int port) {
    try {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    server.createContext("/", this::handle);
    pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stand-in"); t.setDaemon(true); return t; });
    server.setExecutor(pool);
    server.start();
    return this;
  }

  public int port() { return server.getAddress().getPort(); }

  public void stop() {
    if (server != null) server.stop(0);
    if (pool != null) pool.shutdownNow();
  }

  public synchronized void expireSessions() { creds.values().forEach(c -> c.expired = true); }

  public static void main(String[] args) {
    StandInServer s = new StandInServer(Paths.get(args.length > 1 ? args[1] : "stubs/server/data"))
        .start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Stand-in backend on " + s.base());
  }

  String base() { return "http://localhost:" + port() + "/"; }

  void handle(HttpExchange x) {
    synchronized (this) {
      try {
        route(x);
      } catch (JsonParseException | IllegalStateException | NullPointerException | NumberFormatException e) {
        err(x, 400, "BAD_REQUEST " + e.getMessage());
      } catch (Exception e) {
        e.printStackTrace();
        err(x, 500, "SERVER_ERROR");
      } finally {
        x.close();
      }
    }
  }

  void route(HttpExchange x) throws Exception {
    String m = x.getRequestMethod();
    List<String> p = new ArrayList<>();
    for (String seg : x.getRequestURI().getRawPath().split("/")) if (!seg.isEmpty()) p.add(dec(seg, false));
    String k = m + " " + String.join("/", p), rawPath = x.getRequestURI().getRawPath();
    Map<String, String> q = query(x.getRequestURI().getRawQuery(), k.equals("GET scratch-off") || k.equals("GET shop"));
    switch (k) {
      case "POST v03_00_core/login": login(x); return;
      case "POST v03_00_core/register": register(x); return;
      case "POST v03_00_core/consumer/account/validate": emailCheck(x); return;
      case "GET v03_00_core/refresh": refresh(x); return;
      case "GET api/lookup": lookup(x, q); return;
      case "GET scratch-off": scratchOff(x, q); return;
      case "GET shop": shop(x, q); return;
    }
    if (m.equals("GET") && k.endsWith("close-window")) { html(x, 200, "Closed", "<p>You can close this page.</p>"); return; }
    if (m.equals("GET") && p.size() == 2 && p.get(0).equals("files")) { file(x, p.get(1)); return; }
    if (!p.isEmpty() && !p.get(0).startsWith("v0")) { err(x, 404, "NOT_FOUND"); return; }
    JsonObject a = auth(x);
    if (a == null) {
      boolean inBody = k.equals("POST v03_00_core/consumer/powerUp") || (p.size() == 3 && p.get(1).equals("things") && !m.equals("POST"));
      reply(x, inBody ? 200 : 403, obj("status", 403, "error", "EXPIRED_OR_INVALID_TOKEN"));
      return;
    }
    String cid = s(a, "companyId");
    switch (k) {
      case "GET v03_00_core/consumer/validate":
        ok(x, obj("status", s(a, "invitation"))); return;
      case "POST v03_00_core/consumer/validate": redeem(x, a); return;
      case "POST v03_00_core/things/search":
        if (owns(x, a, q.get("companyId"))) search(x, cid, body(x));
        return;
      case "POST v03_00_core/things":
        if (owns(x, a, q.get("companyId"))) createThing(x, a);
        return;
      case "POST v03_00_core/things/register": registerUsn(x, a); return;
      case "GET v03_00_core/consumer/models": models(x, q); return;
      case "GET v03_00_core/consumer/perks": {
        int n = (int) Math.min(STEPS, companyThings(cid).filter(StandInServer::workbench).count());
        ok(x, obj("numSteps", STEPS, "numWorkbenchQualified", n, "step", n));
        return;
      }
      case "POST v03_00_core/consumer/powerUp": powerUp(x, cid, s(body(x), "thingId")); return;
      case "GET v03_00_core/consumer/raffle/current": {
        long now = System.currentTimeMillis() / 1000;
        JsonObject cur = raffles(q.get("brand")).filter(r -> live(r, now))
            .max(Comparator.comparingLong(r -> lng(r, "activeAt"))).orElse(null);
        ok(x, cur == null ? null : raffleView(cur));
        return;
      }
      case "GET v03_00_core/consumer/raffle/next": {
        long now = System.currentTimeMillis() / 1000;
        JsonArray out = new JsonArray();
        raffles(q.get("brand")).filter(r -> lng(r, "activeAt") > now)
            .sorted(Comparator.comparingLong(r -> lng(r, "activeAt"))).forEach(r -> out.add(raffleView(r)));
        ok(x, out);
        return;
      }
      case "POST v03_00_core/consumer/raffle/play": play(x, a, s(body(x), "raffleId")); return;
      case "GET v03_00_core/consumer/multipass":
        if (owns(x, a, q.get("companyId"))) {
          String token = rand(16);
          shopTokens.put(token, s(a, "email"));
          String brand = BRANDS.contains(q.get("brand")) ? q.get("brand") : "craftsman";
          ok(x, obj("uri", base() + "shop?brand=" + brand + "&token=" + token));
        }
        return;
    }
    if (k.startsWith("GET v03_00_core/things/register/")) {
      String[] r = registration(dec(rawPath.substring(rawPath.indexOf("/register/") + 10), false));
      ok(x, r == null ? new JsonObject()
          : obj("registration", obj("createdAt", r[1], "companyId", r[0]), "thing", obj("createdAt", r[1], "companyId", r[0])));
    } else if (p.size() == 3 && p.get(1).equals("things") && (m.equals("PATCH") || m.equals("DELETE"))) {
      JsonObject t = things.get(p.get(2));
      if (t == null || !cid.equals(s(t, "companyId"))) err(x, 404, "THING_NOT_FOUND");
      else if (m.equals("DELETE")) {
        things.remove(p.get(2));
        String[] r = t.has("usn") ? registrations.get(code(s(t, "usn"))) : null;
        if (r != null && cid.equals(r[0])) registrations.remove(code(s(t, "usn")));
        ok(x, null);
      } else updateThing(x, t, body(x));
    } else if (p.size() == 4 && k.startsWith("GET v03_00_core/consumer/manual/")) {
      JsonObject md = model(p.get(3));
      if (md != null && md.has("manual") && md.get("manual").getAsBoolean())
        ok(x, obj("uri", base() + "files/manual-" + s(md, "sku") + ".pdf"));
      else reply(x, 200, obj("status", 404, "error", "MANUAL_NOT_FOUND"));
    } else if (p.size() == 5 && k.startsWith("GET v03_00_core/consumer/powerUp/warranty/")) {
      JsonObject t = poweredUp(p.get(4));
      if (t == null || !cid.equals(s(t, "companyId"))) err(x, 404, "WARRANTY_NOT_FOUND");
      else ok(x, obj("pdfUrl", base() + "files/warranty-" + p.get(4) + ".pdf"));
    } else if (p.size() == 5 && m.equals("PATCH") && p.get(0).equals("v02_00_permissions") && p.get(1).equals("companies") && p.get(3).equals("members")) {
      String brand = s(body(x), "brand");
      if (!cid.equals(p.get(2)) || !low(p.get(4)).equals(s(a, "email"))) deny(x);
      else if (brand == null || !BRANDS.contains(brand)) err(x, 400, "INVALID_BRAND");
      else {
        a.addProperty("brand", brand);
        a.addProperty("updatedAt", Instant.now().toString());
        ok(x, null);
      }
    } else err(x, 404, "NOT_FOUND");
  }

  void login(HttpExchange x) throws IOException {
    if (badKey(x)) return;
    JsonObject b = body(x);
    JsonObject a = accounts.get(low(s(b, "username")));
    if (a == null || !s(a, "password").equals(s(b, "password")))
      err(x, 401, "INVALID_CREDENTIALS");
    else reply(x, 200, session(a, rand(32), 200));
  }

  void register(HttpExchange x) throws IOException {
    if (badKey(x)) return;
    JsonObject b = body(x);
    String email = low(s(b, "username")), pw = s(b, "password");
    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || pw == null
        || !pw.matches("^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])[A-Za-z\\d$@!%*#?.&]{8,}$"))
      err(x, 400, "VALIDATION_ERROR");
    else if (accounts.containsKey(email)) err(x, 409, "USER_ALREADY_EXISTS");
    else if (!validName(s(b, "firstName")) || !validName(s(b, "lastName")))
      err(x, 422, "INVALID_NAME");
    else {
      String now = Instant.now().toString();
      JsonObject a = obj("email", email, "password", pw, "firstName", s(b, "firstName").trim(), "lastName", s(b, "lastName").trim(),
          "phone", s(b, "phone"), "brand", "craftsman", "country", "US", "language", "en",
          "identityId", "us-east-1:" + UUID.randomUUID(), "companyId", UUID.randomUUID().toString(),
          "invitation", "PENDING", "emailOptIn", b.has("emailOptIn") && b.get("emailOptIn").getAsBoolean(),
          "createdAt", now, "updatedAt", now);
      accounts.put(email, a);
      reply(x, 201, session(a, rand(32), 201));
    }
  }

  static boolean validName(String n) { return n != null && n.trim().matches("\\p{L}[\\p{L} .'-]{1,39}"); }

  void refresh(HttpExchange x) throws IOException {
    Headers h = x.getRequestHeaders();
    String rt = h.getFirst("RefreshToken");
    Cred c = creds.get(h.getFirst("X-Amz-Security-Token"));
    if (!API_KEYS.contains(h.getFirst("X-Api-Key")) || rt == null || !rt.startsWith("Bearer ") || c == null
        || !rt.substring(7).equals(c.refresh) || !credKey(h).equals(c.key) || !accounts.containsKey(c.email))
      err(x, 401, "INVALID_REFRESH_TOKEN");
    else reply(x, 200, session(accounts.get(c.email), c.refresh, 200));
  }

  JsonObject session(JsonObject a, String refresh, int status) {
    Cred c = new Cred();
    c.email = s(a, "email");
    c.refresh = refresh;
    c.key = "ASIA" + rand(8).toUpperCase();
    c.expires = System.currentTimeMillis() + 3600_000;
    String token = rand(48);
    creds.put(token, c);
    JsonObject account = obj("email", c.email, "identityId", s(a, "identityId"), "firstName", s(a, "firstName"),
        "lastName", s(a, "lastName"), "phone", s(a, "phone"), "createdAt", s(a, "createdAt"), "updatedAt", s(a, "updatedAt"),
        "country", s(a, "country"), "language", s(a, "language"), "brand", s(a, "brand"));
    JsonArray companies = new JsonArray(), roles = new JsonArray(), perms = new JsonArray();
    companies.add(obj("companyId", s(a, "companyId"), "owner", account));
    perms.add(obj("permissionId", "things", "permissionName", "Manage own tools"));
    roles.add(obj("roleId", "consumer", "roleName", "Consumer", "permissions", perms));
    return obj("status", status, "data", obj("RefreshToken", refresh, "PoolId", "us-east-1_StandIn", "IdentityId", s(a, "identityId"),
        "Credentials", obj("AccessKeyId", c.key, "SecretKey", rand(20), "SessionToken", token,
            "Expiration", Instant.ofEpochMilli(c.expires).toString()),
        "account", account, "companies", companies, "roles", roles));
  }

  /**
   * Only the access key id from the Credential= part of the Authorization header is compared. The
   * secret key handed out with the session is random and never kept, so no request signature is
   * checked, unlike AWS Signature Version 4, which verifies each signed request with that secret.
   */
  JsonObject auth(HttpExchange x) {
    Headers h = x.getRequestHeaders();
    Cred c = creds.get(h.getFirst("X-Amz-Security-Token"));
    if (!API_KEYS.contains(h.getFirst("X-Api-Key")) || c == null || c.expired
        || c.expires < System.currentTimeMillis() || !credKey(h).equals(c.key)) return null;
    return accounts.get(c.email);
  }

  static String credKey(Headers h) {
    String a = h.getFirst("Authorization");
    int i = a == null ? -1 : a.indexOf("Credential="), j = i < 0 ? -1 : a.indexOf('/', i);
    return j < 0 ? "" : a.substring(i + 11, j);
  }

  boolean badKey(HttpExchange x) {
    if (API_KEYS.contains(x.getRequestHeaders().getFirst("X-Api-Key"))) return false;
    err(x, 403, "INVALID_API_KEY");
    return true;
  }

  boolean owns(HttpExchange x, JsonObject a, String companyId) {
    if (s(a, "companyId").equals(companyId)) return true;
    deny(x);
    return false;
  }

  void deny(HttpExchange x) { err(x, 403, "USER_PERMISSION_ERROR"); }

  void emailCheck(HttpExchange x) throws Exception {
    if (badKey(x)) return;
    JsonObject b = body(x);
    String email = s(b, "email"), v = s(b, "validation");
    long sec = System.currentTimeMillis() / 1000;
    boolean valid = false;
    for (int d = -2; d <= 2 && email != null && !email.isEmpty(); d++)
      valid |= hex(hmac(email.getBytes(UTF_8), secret(sec + d * 60L))).equals(v);
    if (!valid) { err(x, 400, "INVALID_VALIDATION"); return; }
    String exists = accounts.containsKey(low(email)) ? hex(hmac(secret(sec), email.getBytes(UTF_8))) : rand(32);
    ok(x, obj("exists", exists));
  }

  static byte[] secret(long epochSecond) {
    int v = (int) Math.abs(Math.floor(Math.sin(Math.floor((double) (epochSecond / 60)) * 1000000000)));
    return Integer.toHexString(v).toLowerCase().getBytes(UTF_8);
  }

  void redeem(HttpExchange x, JsonObject a) throws IOException {
    JsonObject b = body(x);
    String email = s(a, "email"), c = s(b, "inviteCode") == null ? "" : s(b, "inviteCode").trim().toUpperCase();
    if (!email.equals(low(s(b, "email")))) { deny(x); return; }
    String used = codes.get(c);
    if (used == null) err(x, 422, "CONSUMER_INVITE_NOT_FOUND");
    else if (!used.isEmpty() && !used.equals(email)) err(x, 422, "CONSUMER_ALREADY_REDEEMED_CODE");
    else {
      codes.put(c, email);
      a.addProperty("invitation", "REDEEMED");
      ok(x, obj("status", "REDEEMED"));
    }
  }

  Stream<JsonObject> companyThings(String cid) { return things.values().stream().filter(t -> cid.equals(s(t, "companyId"))); }

  static boolean workbench(JsonObject t) { return !empty(s(t, "serialNumber")) && !empty(s(t, "purchaseDate")); }

  static JsonObject consumer(JsonObject t) {
    boolean up = t.has("powerUpId"), cap = "CRAFTSMAN".equalsIgnoreCase(s(t, "manufacturer")), wb = workbench(t);
    return obj("powerUpId", s(t, "powerUpId"), "isPoweredUp", up, "isPowerUpQualified", cap && wb && !up,
        "isPowerUpCapable", cap, "isWorkbenchQualified", wb);
  }

  static JsonObject view(JsonObject t) {
    JsonObject v = t.deepCopy();
    v.remove("powerUpId");
    v.remove("poweredUpAt");
    v.add("consumer", consumer(t));
    return v;
  }

  static String field(JsonObject t, String f) {
    if (f.equals("isPoweredUp")) return t.has("powerUpId") ? "1" : "0";
    f = f.replaceFirst("^thing\\.", "").replaceFirst("^belongs\\.", "category.").replaceFirst("^located\\.", "location.")
        .replaceFirst("^lastSeenAt$", "shadow.connection.lastSeen");
    JsonElement e = t;
    for (String part : f.split("\\."))
      e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(part) : null;
    return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
  }

  static int compare(String a, String b) {
    if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
    try {
      return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
    } catch (NumberFormatException e) {
      return a.compareToIgnoreCase(b);
    }
  }

  void search(HttpExchange x, String cid, JsonObject f) {
    List<JsonObject> all = companyThings(cid).collect(Collectors.toList()), res = new ArrayList<>();
    for (JsonObject t : all) {
      boolean keep = true;
      for (JsonElement ce : arr(f, "filterConditions")) {
        if (!ce.isJsonObject() || !ce.getAsJsonObject().has("field")) continue;
        JsonObject c = ce.getAsJsonObject();
        String v = field(t, s(c, "field"));
        JsonElement eq = c.get("equals");
        if (eq == null || eq.isJsonNull()) continue;
        if (eq.isJsonArray()) keep &= v != null && StreamSupport.stream(eq.getAsJsonArray().spliterator(), false).anyMatch(e -> v.equals(e.getAsString()));
        else keep &= eq.getAsString().equals(v);
      }
      if (keep) res.add(t);
    }
    Comparator<JsonObject> order = (a, b) -> 0;
    for (JsonElement oe : arr(f, "orderColumns")) {
      String col = s(oe.getAsJsonObject(), "column");
      boolean desc = "desc".equalsIgnoreCase(s(oe.getAsJsonObject(), "direction"));
      Comparator<JsonObject> c = (a, b) -> compare(field(a, col), field(b, col));
      order = order.thenComparing(desc ? c.reversed() : c);
    }
    res.sort(order);
    int size = f.has("pageSize") ? f.get("pageSize").getAsInt() : 0, page = f.has("pageNumber") ? Math.max(1, f.get("pageNumber").getAsInt()) : 1;
    JsonArray out = new JsonArray();
    res.stream().skip(size > 0 ? (long) (page - 1) * size : 0).limit(size > 0 ? size : Long.MAX_VALUE).forEach(t -> out.add(view(t)));
    ok(x, obj("things", out, "metadata", obj("searchTotalTools", res.size(),
        "totalTools", all.size(), "locations", new JsonArray(), "categories", new JsonArray(), "columns", new JsonArray())));
  }

  void createThing(HttpExchange x, JsonObject a) throws IOException {
    JsonObject t = body(x);
    String cid = s(a, "companyId");
    if (empty(s(t, "displayName"))) { err(x, 400, "DISPLAY_NAME_REQUIRED"); return; }
    if (t.has("usn")) {
      String[] r = registration(s(t, "usn"));
      boolean dup = companyThings(cid).anyMatch(o -> o.has("usn") && code(s(o, "usn")).equals(code(s(t, "usn"))));
      if (dup || (r != null && !cid.equals(r[0]))) {
        err(x, 409, dup ? "TOOL_ALREADY_EXISTS" : "TOOL_BELONGS_TO_ANOTHER_ACCOUNT");
        return;
      }
    }
    String id = UUID.randomUUID().toString();
    for (String hidden : new String[]{"consumer", "powerUpId", "poweredUpAt"}) t.remove(hidden);
    lastCreated = Math.max(System.currentTimeMillis(), lastCreated + 1);
    t.addProperty("thingId", id);
    t.addProperty("companyId", cid);
    t.addProperty("accountId", s(a, "identityId"));
    t.addProperty("createdAt", "" + lastCreated);
    things.put(id, t);
    reply(x, 201, obj("status", 201, "data", obj("thingId", id)));
  }

  void updateThing(HttpExchange x, JsonObject t, JsonObject b) {
    int n = 0;
    for (String key : new String[]{"displayName", "serialNumber", "purchaseDate"}) {
      if (!b.has(key)) continue;
      String v = b.get(key).isJsonNull() ? "" : b.get(key).getAsString().trim();
      if ((key.equals("purchaseDate") && !v.matches("\\d*")) || (key.equals("displayName") && v.isEmpty())) {
        err(x, 400, "INVALID_" + key.toUpperCase());
        return;
      }
      if (v.isEmpty()) t.remove(key);
      else t.addProperty(key, v);
      n++;
    }
    if (n == 0) { err(x, 400, "NOTHING_TO_UPDATE"); return; }
    t.addProperty("updatedAt", "" + System.currentTimeMillis());
    ok(x, null);
  }

  static String code(String usn) { return usn.substring(usn.indexOf('?') + 1); }

  String[] registration(String usn) {
    String[] r = registrations.get(code(usn));
    if (r != null) return r;
    return things.values().stream().filter(t -> t.has("usn") && code(s(t, "usn")).equals(code(usn)))
        .map(t -> new String[]{s(t, "companyId"), s(t, "createdAt")}).findFirst().orElse(null);
  }

  void registerUsn(HttpExchange x, JsonObject a) throws IOException {
    JsonObject b = body(x);
    String usn = s(b, "usn");
    if (!owns(x, a, s(b, "companyId"))) return;
    if (empty(usn) || !usn.matches("https?://usn\\.[a-z0-9]+\\.com/?\\?[^?]{8,}")) { err(x, 400, "INVALID_USN"); return; }
    if (registration(usn) != null) { err(x, 409, "TOOL_ALREADY_EXISTS"); return; }
    String now = "" + System.currentTimeMillis();
    registrations.put(code(usn), new String[]{s(a, "companyId"), now});
    ok(x, obj(
        "registration", obj("companyId", s(a, "companyId"), "usn", usn, "purchaseDate", s(b, "purchaseDate"), "registeredAt", now),
        "thing", obj("companyId", s(a, "companyId"), "usn", usn, "description", s(b, "description"))));
  }

  void powerUp(HttpExchange x, String cid, String id) {
    JsonObject t = id == null ? null : things.get(id);
    if (t == null || !cid.equals(s(t, "companyId"))) { err(x, 404, "THING_NOT_FOUND"); return; }
    if (!consumer(t).get("isPowerUpQualified").getAsBoolean()) { err(x, 409, "NOT_POWER_UP_QUALIFIED"); return; }
    String pid = UUID.randomUUID().toString();
    t.addProperty("powerUpId", pid);
    t.addProperty("poweredUpAt", "" + System.currentTimeMillis() / 1000);
    ok(x, obj("powerUpId", pid));
  }

  JsonObject poweredUp(String pid) {
    return things.values().stream().filter(t -> pid.equals(s(t, "powerUpId"))).findFirst().orElse(null);
  }

  JsonObject model(String sku) {
    for (JsonElement e : models)
      if (sku.equalsIgnoreCase(s(e.getAsJsonObject(), "sku")) || sku.equalsIgnoreCase(s(e.getAsJsonObject(), "modelName"))) return e.getAsJsonObject();
    return null;
  }

  void models(HttpExchange x, Map<String, String> q) {
    String brand = q.get("brand"), text = low(dec(q.getOrDefault("searchText", ""), false)).trim();
    JsonArray out = new JsonArray();
    for (JsonElement e : models) {
      JsonObject md = e.getAsJsonObject();
      if (brand != null && !brand.equalsIgnoreCase(s(md, "brand"))) continue;
      if (low(s(md, "sku")).startsWith(text) || low(s(md, "modelName")).startsWith(text))
        out.add(obj("modelName", s(md, "modelName"), "brandName", s(md, "brandName"), "productId", s(md, "productId"),
            "imageUrl", abs(s(md, "imageUrl")), "productUrl", abs(s(md, "productUrl")), "sku", s(md, "sku"),
            "productDescription", s(md, "productDescription")));
    }
    ok(x, obj("products", out));
  }

  void lookup(HttpExchange x, Map<String, String> q) {
    if (empty(x.getRequestHeaders().getFirst("apiKey"))) { err(x, 401, "MISSING_API_KEY"); return; }
    JsonObject u = q.get("url") == null ? null : usns.get(code(q.get("url")));
    if (u == null) { err(x, 404, "NOT_FOUND"); return; }
    JsonObject v = u.deepCopy();
    v.remove("registeredCompanyId");
    for (JsonElement pe : arr(v, "products"))
      if (pe.getAsJsonObject().has("imageUrl")) pe.getAsJsonObject().addProperty("imageUrl", abs(s(pe.getAsJsonObject(), "imageUrl")));
    JsonArray out = new JsonArray();
    out.add(v);
    reply(x, 200, out);
  }

  Stream<JsonObject> raffles(String brand) {
    return StreamSupport.stream(raffles.spliterator(), false).map(JsonElement::getAsJsonObject)
        .filter(r -> "true".equals(s(r, "enabled")) && (brand == null || brand.equalsIgnoreCase(s(r, "brand"))));
  }

  static boolean live(JsonObject r, long now) { return lng(r, "activeAt") <= now && now < lng(r, "closesAt"); }

  Stream<JsonObject> winsOf(String raffleId) { return wins.stream().filter(w -> raffleId.equals(s(w, "raffleId"))); }

  JsonObject raffleView(JsonObject r) {
    JsonObject v = r.deepCopy();
    int total = 0;
    for (JsonElement pe : v.remove("prizes").getAsJsonArray()) total += pe.getAsJsonObject().get("count").getAsInt();
    v.remove("brand");
    v.addProperty("numPrizes", "" + total);
    v.addProperty("wonCount", "" + winsOf(s(r, "raffleId")).count());
    v.addProperty("claimedCount", "" + winsOf(s(r, "raffleId")).filter(w -> w.get("claimed").getAsBoolean()).count());
    v.addProperty("bannerUrl", abs(s(r, "bannerUrl")));
    if (!v.has("prizeConfig")) v.add("prizeConfig", new JsonObject());
    return v;
  }

  void play(HttpExchange x, JsonObject a, String raffleId) {
    long now = System.currentTimeMillis() / 1000;
    JsonObject r = raffles(null).filter(o -> s(o, "raffleId").equals(raffleId) && live(o, now)).findFirst().orElse(null);
    if (r == null) { err(x, 404, "RAFFLE_NOT_ACTIVE"); return; }
    String prizeId;
    if (winsOf(raffleId).anyMatch(w -> s(a, "email").equals(s(w, "email")))) prizeId = "ALREADY_WON";
    else {
      List<JsonObject> left = new ArrayList<>();
      for (JsonElement pe : r.getAsJsonArray("prizes")) {
        JsonObject pz = pe.getAsJsonObject();
        long won = winsOf(raffleId).filter(w -> s(pz, "id").equals(s(w, "prize"))).count();
        for (long i = won; i < pz.get("count").getAsInt(); i++) left.add(pz);
      }
      if (left.isEmpty()) prizeId = "NONE_LEFT";
      else {
        JsonObject pz = left.get(rnd.nextInt(left.size()));
        prizeId = s(pz, "id") + "-" + (winsOf(raffleId).count() + 1);
        wins.add(obj("raffleId", raffleId, "prizeId", prizeId, "prize", s(pz, "id"), "name", s(pz, "name"),
            "code", rand(5).toUpperCase(), "email", s(a, "email"), "claimed", false));
      }
    }
    ok(x, obj("prizeId", prizeId));
  }

  void scratchOff(HttpExchange x, Map<String, String> q) {
    if (!API_KEYS.contains(q.get("key"))) { html(x, 403, "Scratch & Win", "<p>This link is not valid.</p>"); return; }
    JsonObject w = wins.stream().filter(o -> s(o, "raffleId").equals(q.get("raffleId")) && s(o, "prizeId").equals(q.get("prizeId")))
        .findFirst().orElse(null);
    if (w == null) { html(x, 404, "Scratch & Win", "<p>No prize was found for this play.</p><p><a href=\"/scratch-off/close-window\">Close</a></p>"); return; }
    w.addProperty("claimed", true);
    String bg = q.getOrDefault("background", "#1f3f7a").matches("#[0-9a-fA-F]{3,6}") ? q.getOrDefault("background", "#1f3f7a") : "#1f3f7a";
    html(x, 200, "Scratch & Win", "<div style=\"background:" + bg + ";color:#fff;padding:16px\"><h1>" + esc(q.getOrDefault("headline", "Scratch & Win"))
        + "</h1><div id=\"card\" onclick=\"this.style.background='#fff'\" style=\"background:#999;color:#000;margin:16px auto;padding:24px;max-width:280px\">"
        + "<h2 id=\"prize\">" + esc(s(w, "name")) + "</h2><p>Your code: <b id=\"code\">" + esc(s(w, "code")) + "</b></p></div>"
        + "<button id=\"copy\" onclick=\"window.sbd.copyToClipboard(document.getElementById('code').textContent)\">Copy code</button>"
        + "<p><a id=\"close\" style=\"color:#fff\" href=\"/scratch-off/close-window\">Close</a></p></div>");
  }

  void shop(HttpExchange x, Map<String, String> q) {
    JsonObject a = accounts.get(shopTokens.getOrDefault(q.getOrDefault("token", ""), ""));
    String brand = q.get("brand"), sku = q.get("sku");
    StringBuilder sb = new StringBuilder(a == null ? "<p>Sign in through the app to see member prices.</p>" : "<p id=\"member\">Welcome back, " + esc(s(a, "firstName")) + "</p>");
    sb.append("<ul>");
    for (JsonElement e : models) {
      JsonObject md = e.getAsJsonObject();
      if ((brand == null || brand.equalsIgnoreCase(s(md, "brand"))) && (sku == null || sku.equalsIgnoreCase(s(md, "sku"))))
        sb.append("<li><img src=\"").append(abs(s(md, "imageUrl"))).append("\" width=\"48\"> <b>").append(esc(s(md, "sku")))
            .append("</b> ").append(esc(s(md, "productDescription"))).append("</li>");
    }
    html(x, 200, "Shop", sb.append("</ul>").toString());
  }

  void file(HttpExchange x, String name) throws IOException {
    if (name.startsWith("manual-") && name.endsWith(".pdf")) {
      JsonObject md = model(name.substring(7, name.length() - 4));
      if (md != null && md.has("manual") && md.get("manual").getAsBoolean()) {
        send(x, 200, "application/pdf", pdf(s(md, "brandName") + " " + s(md, "sku") + " User Manual", s(md, "productDescription"),
            "Read all safety warnings and instructions before use."));
        return;
      }
    } else if (name.startsWith("warranty-") && name.endsWith(".pdf")) {
      JsonObject t = poweredUp(name.substring(9, name.length() - 4));
      if (t != null) {
        JsonObject owner = accounts.values().stream().filter(o -> s(o, "companyId").equals(s(t, "companyId"))).findFirst().orElse(new JsonObject());
        send(x, 200, "application/pdf", pdf("Extended Warranty Certificate", "Tool: " + s(t, "displayName"),
            "Model: " + s(t, "modelNumber"), "Serial number: " + s(t, "serialNumber"),
            "Owner: " + s(owner, "firstName") + " " + s(owner, "lastName"),
            "Purchase date: " + Instant.ofEpochSecond(lng(t, "purchaseDate")).toString().substring(0, 10),
            "Powered up: " + Instant.ofEpochSecond(lng(t, "poweredUpAt")).toString().substring(0, 10),
            "Certificate: " + s(t, "powerUpId")));
        return;
      }
    } else if (name.matches("[A-Za-z0-9._-]+\\.png")) {
      java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
      int c = name.hashCode() & 0x7f7f7f | 0x404040;
      for (int i = 0; i < 64 * 64; i++) im.setRGB(i % 64, i / 64, i % 64 < 4 || i / 64 < 4 || i % 64 > 59 || i / 64 > 59 ? 0x202020 : c);
      ByteArrayOutputStream o = new ByteArrayOutputStream();
      javax.imageio.ImageIO.write(im, "png", o);
      send(x, 200, "image/png", o.toByteArray());
      return;
    }
    send(x, 404, "text/plain", "Not found".getBytes(UTF_8));
  }

  static byte[] pdf(String... lines) {
    StringBuilder s = new StringBuilder("BT /F1 14 Tf 20 TL 72 740 Td");
    for (String l : lines)
      s.append(" (").append(String.valueOf(l).replaceAll("[^ -~]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
    s.append(" ET");
    String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>",
        "<< /Length " + s.length() + " >>\nstream\n" + s + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
    StringBuilder out = new StringBuilder("%PDF-1.4\n");
    List<Integer> offsets = new ArrayList<>();
    for (int i = 0; i < objs.length; i++) {
      offsets.add(out.length());
      out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
    }
    int xref = out.length();
    out.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
    for (int o : offsets) out.append(String.format("%010d 00000 n \n", o));
    out.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
    return out.toString().getBytes(ISO_8859_1);
  }

  void html(HttpExchange x, int code, String title, String body) {
    send(x, code, "text/html; charset=utf-8", ("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
        + esc(title) + "</title></head><body style=\"font-family:sans-serif;text-align:center\">" + body + "</body></html>").getBytes(UTF_8));
  }

  void ok(HttpExchange x, JsonElement data) { reply(x, 200, obj("status", 200, "data", data)); }

  void err(HttpExchange x, int code, String error) { reply(x, code, obj("status", code, "error", error)); }

  void reply(HttpExchange x, int code, JsonElement body) { send(x, code, "application/json; charset=utf-8", gson.toJson(body).getBytes(UTF_8)); }

  static void send(HttpExchange x, int code, String type, byte[] b) {
    try {
      x.getResponseHeaders().set("Content-Type", type);
      x.sendResponseHeaders(code, b.length);
      x.getResponseBody().write(b);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  static JsonObject body(HttpExchange x) throws IOException {
    JsonElement e = new JsonParser().parse(new String(x.getRequestBody().readAllBytes(), UTF_8));
    return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
  }

  static JsonElement read(Path dir, String name) throws IOException { return new JsonParser().parse(Files.readString(dir.resolve(name))); }

  static Map<String, String> query(String raw, boolean plusIsSpace) {
    Map<String, String> m = new HashMap<>();
    if (raw != null)
      for (String kv : raw.split("&")) {
        int i = kv.indexOf('=');
        if (i > 0) m.put(dec(kv.substring(0, i), plusIsSpace), dec(kv.substring(i + 1), plusIsSpace));
      }
    return m;
  }

  static String dec(String s, boolean plusIsSpace) { return URLDecoder.decode(plusIsSpace ? s : s.replace("+", "%2B"), UTF_8); }

  static JsonObject obj(Object... kv) {
    JsonObject o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) {
      Object v = kv[i + 1];
      o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
          : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : v == null ? JsonNull.INSTANCE : new JsonPrimitive(v.toString()));
    }
    return o;
  }

  static JsonArray arr(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray(); }

  static String s(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null; }

  static long lng(JsonObject o, String k) { return empty(s(o, k)) ? 0 : Long.parseLong(s(o, k)); }

  static boolean empty(String v) { return v == null || v.trim().isEmpty(); }

  static String low(String v) { return v == null ? null : v.trim().toLowerCase(Locale.ROOT); }

  String abs(String u) { return u != null && u.startsWith("/") ? base() + u.substring(1) : u; }

  static String esc(String v) { return String.valueOf(v).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

  String rand(int bytes) {
    byte[] b = new byte[bytes];
    rnd.nextBytes(b);
    return hex(b);
  }

  static String hex(byte[] b) {
    StringBuilder s = new StringBuilder();
    for (byte v : b) s.append(String.format("%02x", v));
    return s.toString();
  }

  static byte[] hmac(byte[] key, byte[] data) throws Exception {
    Mac m = Mac.getInstance("HmacSHA256");
    m.init(new SecretKeySpec(key, "HmacSHA256"));
    return m.doFinal(data);
  }
}

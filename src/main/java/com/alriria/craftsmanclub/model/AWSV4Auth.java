/*
 * Computes one SigV4 signature per getHeaders call from request parts fixed at build time. The
 * Builder takes both keys up front and the rest through chained setters, and build hands them to
 * the private constructor. getHeaders builds the canonical request, hashes it into the string to
 * sign, derives the key from date, region and service, and adds Authorization. The static helpers
 * rethrow checked exceptions as IllegalStateException.
 */
package com.alriria.craftsmanclub.model;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs one request with AWS Signature Version 4. getHeaders returns the headers given to the
 * builder plus x-amz-date and Authorization. An x-amz-date among the given headers is used as the
 * signing time; otherwise it is now.
 */
public class AWSV4Auth {

    private static final String ALGORITHM = "AWS4-HMAC-SHA256";

    private final String accessKey;
    private final String secretKey;
    private final String regionName;
    private final String serviceName;
    private final String httpMethodName;
    private final String canonicalURI;
    /**
     * A TreeMap, so canonicalQueryString walks parameters in raw key order, the sorting SigV4
     * requires.
     */
    private final TreeMap<String, String> queryParameters;
    private final TreeMap<String, String> awsHeaders;
    private final String payload;

    private AWSV4Auth(Builder builder) {
        accessKey = builder.accessKey;
        secretKey = builder.secretKey;
        regionName = builder.regionName;
        serviceName = builder.serviceName;
        httpMethodName = builder.httpMethodName;
        canonicalURI = builder.canonicalURI;
        queryParameters = builder.queryParameters;
        // A null header map becomes an empty one, and getHeaders then signs only the x-amz-date it
        // adds.
        awsHeaders = builder.awsHeaders != null ? builder.awsHeaders : new TreeMap<>();
        payload = builder.payload;
    }

    public TreeMap<String, String> getHeaders() {
        // Works on a copy, so the stored map never gains x-amz-date, and each call without a given
        // date signs the current time.
        TreeMap<String, String> headers = new TreeMap<>(awsHeaders);
        String amzDate = headers.get("x-amz-date");
        if (amzDate == null) {
            // UTC with Locale.US gives ASCII digits in the form yyyyMMdd'T'HHmmss'Z'; its first 8
            // characters are the date used in the scope and in key derivation.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            amzDate = format.format(new Date());
            headers.put("x-amz-date", amzDate);
        }
        // A given x-amz-date shorter than 8 characters makes substring throw
        // StringIndexOutOfBoundsException.
        String scope = amzDate.substring(0, 8) + "/" + regionName + "/" + serviceName + "/aws4_request";

        TreeMap<String, String> canonicalHeaders = new TreeMap<>();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Names are lowercased and values trimmed, with runs of inner spaces collapsed, so "
            // a   b " becomes "a b". Names that differ only in case merge: TreeMap order puts
            // "Host" before "host", so the lowercase entry's value wins. A null value throws
            // NullPointerException.
            canonicalHeaders.put(header.getKey().toLowerCase(Locale.US), header.getValue().trim().replaceAll(" +", " "));
        }
        StringBuilder headerLines = new StringBuilder();
        for (Map.Entry<String, String> header : canonicalHeaders.entrySet()) {
            headerLines.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        // Sorted lowercase names joined by ';', for example content-type;host;x-amz-date; the same
        // list goes into Authorization.
        String signedHeaders = String.join(";", canonicalHeaders.keySet());

        // headerLines already ends with a newline, so the added one leaves the blank line the
        // format needs. A null or empty URI is signed as "/", and a null payload is hashed as the
        // empty string.
        String canonicalRequest = httpMethodName + "\n" + (canonicalURI == null || canonicalURI.isEmpty() ? "/" : canonicalURI)
                + "\n" + canonicalQueryString() + "\n" + headerLines + "\n" + signedHeaders + "\n"
                + hex(sha256(payload == null ? "" : payload));
        String stringToSign = ALGORITHM + "\n" + amzDate + "\n" + scope + "\n" + hex(sha256(canonicalRequest));

        // Date, region, service, then the fixed "aws4_request", in the same order as the scope; a
        // null region or service throws NullPointerException inside hmac.
        byte[] key = hmac(("AWS4" + secretKey).getBytes(StandardCharsets.UTF_8), amzDate.substring(0, 8));
        key = hmac(key, regionName);
        key = hmac(key, serviceName);
        key = hmac(key, "aws4_request");
        String signature = hex(hmac(key, stringToSign));

        // Added after signing, so Authorization itself is not signed; the other returned names
        // keep their original case.
        headers.put("Authorization", ALGORITHM + " Credential=" + accessKey + "/" + scope
                + ", SignedHeaders=" + signedHeaders + ", Signature=" + signature);
        return headers;
    }

    private String canonicalQueryString() {
        if (queryParameters == null) {
            return "";
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> parameter : queryParameters.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(parameter.getKey())).append('=').append(encode(parameter.getValue()));
        }
        return query.toString();
    }

    private static String encode(String value) {
        try {
            // URLEncoder turns a space into "+" and a literal "+" into %2B, so the first replace
            // touches only spaces. Traced: "a b*~" encodes to "a+b*%7E" and ends as "a%20b%2A~".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmac(byte[] key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Two lowercase hex digits per byte, negative bytes included, so a 32-byte SHA-256 result
     * becomes 64 characters.
     */
    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    public static class Builder {
        private final String accessKey;
        private final String secretKey;
        private String regionName;
        private String serviceName;
        private String httpMethodName;
        private String canonicalURI;
        private TreeMap<String, String> queryParameters;
        private TreeMap<String, String> awsHeaders;
        private String payload;

        public Builder(String accessKey, String secretKey) {
            this.accessKey = accessKey;
            this.secretKey = secretKey;
        }

        public Builder regionName(String regionName) {
            this.regionName = regionName;
            return this;
        }

        public Builder serviceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }

        public Builder httpMethodName(String httpMethodName) {
            this.httpMethodName = httpMethodName;
            return this;
        }

        public Builder canonicalURI(String canonicalURI) {
            this.canonicalURI = canonicalURI;
            return this;
        }

        /**
         * Maps are kept by reference through build, so edits to the caller's map after build
         * change what later getHeaders calls sign.
         */
        public Builder queryParameters(TreeMap<String, String> queryParameters) {
            this.queryParameters = queryParameters;
            return this;
        }

        public Builder awsHeaders(TreeMap<String, String> awsHeaders) {
            this.awsHeaders = awsHeaders;
            return this;
        }

        public Builder payload(String payload) {
            this.payload = payload;
            return this;
        }

        public AWSV4Auth build() {
            return new AWSV4Auth(this);
        }
    }
}

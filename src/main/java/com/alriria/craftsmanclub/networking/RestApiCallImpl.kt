/*
 * Builds signed HTTP calls for the app's cloud service and returns them as unexecuted Retrofit
 * calls for the caller to enqueue or execute. The constructor and updateEnvironment both go
 * through createApiClient, which replaces the Retrofit service and the AWS signer together. Most
 * endpoint methods share one pattern: the signer builds a header map from the caller's temporary
 * access key, secret key, query map, JSON body, path and HTTP method. The shared global headers,
 * the session token and the API key are then added, and the map and arguments are handed to the
 * matching service method. Login, registration, email checks and a few fetches skip signing and
 * send only plain headers.
 */
package com.alriria.craftsmanclub.networking

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.alriria.craftsmanclub.model.AWSAPICall
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.ConsumerPowerUpWarrantyResponse
import com.alriria.craftsmanclub.model.ConsumerRaffleResponse
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.CredentialsResponseData
import com.alriria.craftsmanclub.model.EmailAvailabilityResponse
import com.alriria.craftsmanclub.model.EmailRequest
import com.alriria.craftsmanclub.model.GetToolListByBrandResponse
import com.alriria.craftsmanclub.model.InvitationCodeResponses
import com.alriria.craftsmanclub.model.LoginRequest
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.PowerUpCreateResponse
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.ShopifyResponse
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingRegisterResponse
import com.alriria.craftsmanclub.model.ThingRegistrationRequest
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.model.ToolManualResponse
import com.alriria.craftsmanclub.model.USNRegistrationResponse
import com.alriria.craftsmanclub.model.USNThing
import com.alriria.craftsmanclub.model.UpdateBrandResponse
import com.alriria.craftsmanclub.utils.Utils

import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the state shared by every call: the signer, the API key, the host without its scheme and
 * the Retrofit service, all replaced together when the environment changes.
 */
class RestApiCallImpl(awsApiModel: AWSAPICall) : RestApiCall {
    /**
     * Stays null only if createApiClient has not run; every signed method uses a safe call on it,
     * so a null signer makes those methods return null instead of a Call.
     */
    private var awsSigner: AwsSignatureV4Utils? = null
    /**
     * Sent as X-Api-Key on both signed and unsigned requests; createApiClient also sets it, so it
     * follows the model passed to updateEnvironment.
     */
    private var awsKey: String
    /**
     * Taken once from the constructor's model and merged into most request header maps;
     * updateEnvironment does not replace it.
     */
    private val globalHeaders: HashMap<String, String>
    val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private var hostHeader: String
    /**
     * Assigned in createApiClient, which the init block calls before any other method, so reads
     * after construction do not throw.
     */
    lateinit var api: RetrofitServiceInterface

    init {
        // awsKey and globalHeaders must be set before createApiClient runs, and every non-null
        // property must be assigned inside init for the class to compile.
        awsKey = awsApiModel.awsXApiKey
        globalHeaders = awsApiModel.globalHeaders
        createApiClient(awsApiModel, getDefaultJSONConverter())
        // Computed the same way as the host given to the signer in createApiClient, so getHeaders
        // and the signer agree on the host name.
        hostHeader = awsApiModel.host.replace("https://", "")
    }

    //  create api client using retrofit
    private fun createApiClient(
        awsApiModel: AWSAPICall,
        converter: Converter.Factory
    ) {
        // Get an instance of the HTTPClient Builder
        val okHttpClient = OkHttpClient.Builder()

        // Setup the timeouts
        okHttpClient
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
        // If we are not using the production environment, add the interceptor for logging
        val environment = "release"
        if (environment != "prod" && environment != "release") {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            okHttpClient.addInterceptor(loggingInterceptor)
        }

        // Setup the AWS key for use with the API
        awsKey = awsApiModel.awsXApiKey

        // Get an instance of the Builder
        val retrofit = Retrofit.Builder()
            .baseUrl(awsApiModel.host)
            .addConverterFactory(converter)
            .client(okHttpClient.build())
            .build()

        // Get an instance of the AWS API Signature util class
        awsSigner = AwsSignatureV4Utils(
            awsApiModel.host.replace("https://", ""),
            awsApiModel.service,
            awsApiModel.region,
            awsApiModel.contentType
        )

        // Get an instance of the retrofit interface
        api = retrofit.create(RetrofitServiceInterface::class.java)
    }

    //  returns gson to convert API responses
    private fun getDefaultJSONConverter(): GsonConverterFactory {
        // A new Gson with HTML escaping disabled, matching the gson field so signed bodies equal
        // the bodies Retrofit sends.
        return GsonConverterFactory.create(GsonBuilder().disableHtmlEscaping().create())
    }

    //  returns headers required by login and signup requests
    private fun getHeadersForLoginOrRegistration(): Map<String, String> {
        // Unsigned headers for calls made before the user has credentials; no signature or session
        // token is added.
        val headerMap: MutableMap<String, String> = java.util.HashMap()
        headerMap["X-Api-Key"] = awsKey
        headerMap["Accept"] = "application/json"
        // Global headers are merged last, so a global entry named X-Api-Key or Accept replaces the
        // value set just above.
        headerMap.putAll(globalHeaders)
        return headerMap
    }

    //  check a code's active status
    override fun checkAccountRedeemCodeStatus(awsAPIKey: AWSAPIKey): Call<InvitationCodeResponses.ValidateInvitationCode>? {
        // GET with no query map and no body, so the signature depends on the credentials and the
        // path only; the same path is signed as a POST with a body in validateInvitationCode.
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            null,
            "/v03_00_core/consumer/validate",
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        // Global headers are merged after signing, and the two puts that follow overwrite any
        // global entry with the same name.
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        // The Call is created only when the signer produced a map; a null signer makes the method
        // return null.
        return map?.let {
            api
                .checkAccountRedeemCodeStatus(
                    it
                )
        }
    }

    //  check availability of new user's email
    override fun checkEmailAvailability(
        date: Date,
        email: String
    ): Call<EmailAvailabilityResponse> {
        // Needs no AWS credentials: the request is built from Utils.getEmailValidationRequest with
        // the given date and email, plus a fixed brand.
        return api
            .checkEmailAvailability(
                getHeadersForLoginOrRegistration(),
                EmailRequest(
                    Utils.getEmailValidationRequest(date, email),
                    email,
                    "craftsman"
                )
            )
    }

    //  check if a USN is already registered
    override fun checkIfUSNAlreadyExist(
        usn: String,
        awsAPIKey: AWSAPIKey
    ): Call<USNRegistrationResponse>? {
        // getUSNRegistrationURL returns the path without a leading slash, so one is added here for
        // the signed path; for usn "X1" the signed path is "/v03_00_core/things/register/X1".
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            null,
            "/" + getUSNRegistrationURL(usn),
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        // The raw usn goes to the service method, while the signer was given the path built from
        // it.
        return map?.let {
            api
                .checkIfUSNAlreadyExist(
                    it, usn
                )
        }
    }

    //  create a new Thing
    override fun createThing(
        companyId: String,
        thing: Thing,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.CreateThingResponse>? {

        // Create the map for the query parameters
        val queryParamMap = java.util.TreeMap<String, String>()
        // TreeMap keeps the keys sorted; with one key that changes nothing, but the other TreeMaps
        // in this class hold "brand" before "companyId" or "searchText".
        queryParamMap["companyId"] = companyId

        // Gen the authorization header for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            queryParamMap,
            gson.toJson(thing),
            "/v03_00_core/things",
            AwsSignatureV4Utils.HTTPMethod.POST
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        // companyId is passed both as a signed query value and to the service call, and thing is
        // passed as the object whose JSON was signed.
        return map?.let {
            api
                .createThing(
                    it, companyId, thing
                )
        }
    }

    //  delete a Thing
    override fun deleteThing(
        companyId: String,
        thingId: String,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.DeleteThingResponse>? {

        // Create the map for the query parameters
        val queryParamMap = java.util.HashMap<String, String>()
        // This map is passed in the slot refreshToken uses for extra headers, not the query slot,
        // and is later copied into the request headers.
        queryParamMap["companyId"] = companyId


        // Create the authorization header for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            queryParamMap,
            null,
            null,
            "/v03_00_core/things/{thingId}".replace(
                "{thingId}",
                thingId
            ),
            AwsSignatureV4Utils.HTTPMethod.POST
        )
        // Copies companyId into the header map, so it is sent as a request header next to the
        // signature.
        map?.putAll(queryParamMap)
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)

        // Call the API and delete the thing
        return map?.let {
            api
                .deleteThing(
                    it, thingId
                )
        }
    }

    //  generate shopify URL to be loaded in webview
    override fun generateShopifyURL(
        awsAPIKey: AWSAPIKey,
        companyId: String?
    ): Call<ShopifyResponse>? {
        // Create the map for the query parameters
        val queryParamMap = java.util.TreeMap<String, String>()
        // A null companyId is signed as an empty value, while the nullable original is what
        // reaches the service call.
        queryParamMap["companyId"] = companyId ?: ""
        queryParamMap["brand"] = "craftsman"

        // Get the authorization header for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            queryParamMap,
            null,
            "/v03_00_core/consumer/multipass",
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api
                .getShopifyURL(
                    it,
                    companyId,
                    "craftsman"
                )
        }
    }

    /**
     * Returns the key set by the latest createApiClient call.
     */
    override fun getAWSKey(): String {
        return awsKey
    }

    /**
     * Signs the fixed brand as the only query value; the same literal is then passed to the
     * service call, and the two must stay equal.
     */
    override fun getCurrentRaffle(awsAPIKey: AWSAPIKey): Call<ConsumerRaffleResponse.ConsumerRaffleCurrentResponse>? {
        // Create the map for the query parameters
        val queryParamMap = java.util.TreeMap<String, String>()
        queryParamMap["brand"] = "craftsman"

        // Get the auth headers
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            queryParamMap,
            null,
            "/v03_00_core/consumer/raffle/current",
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api
                .getCurrentRaffle(
                    it,
                    "craftsman"
                )
        }
    }

    //  generate the signed headers for a request
    fun getHeaders(
        key: String?,
        value: String?,
        canonicalUri: String,
        method: AwsSignatureV4Utils.HTTPMethod,
        awsAPIKey: AWSAPIKey
    ): Map<String, String> {
        // A query parameter is signed only when both key and value are non-null; if either is null
        // the request is signed with no query string.
        val queryParams = if (key != null && value != null) mapOf(key to value) else null
        val authorization = AwsSignatureV4Utils.getAuthorization(
            hostHeader,
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            queryParams,
            canonicalUri,
            method
        )
        val headerMap: MutableMap<String, String> = java.util.HashMap()
        headerMap["Content-Type"] = "application/json"
        headerMap["Host"] = hostHeader
        // Throws a NullPointerException if getAuthorization returns null; unlike the other signed
        // methods this one has no null path.
        headerMap["Authorization"] = authorization!!
        // The date is read separately from the signature call, so the two are computed at
        // different moments.
        headerMap["X-Amz-Date"] = AwsSignatureV4Utils.getDateTime()
        headerMap["X-Amz-Security-Token"] = awsAPIKey.sessionToken
        headerMap["X-Api-Key"] = awsKey
        headerMap["Accept"] = "application/json"
        return headerMap
    }

    /**
     * Same shape as getCurrentRaffle, differing only in the signed path and the service method.
     */
    override fun getNextRaffle(awsAPIKey: AWSAPIKey): Call<ConsumerRaffleResponse.ConsumerRaffleNextResponse>? {
        // Create the map for the query parameters
        val queryParamMap = java.util.TreeMap<String, String>()
        queryParamMap["brand"] = "craftsman"

        // Get the auth headers
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            queryParamMap,
            null,
            "/v03_00_core/consumer/raffle/next",
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api
                .getNextRaffle(
                    it,
                    "craftsman"
                )
        }
    }

    //  get manual URL for SKU
    override fun getPdfURL(
        toolModelNumber: String?,
        awsAPIKey: AWSAPIKey
    ): Call<ToolManualResponse>? {
        // A null model number returns null before any signing, so callers get the same null as
        // when the signer is missing.
        if (toolModelNumber == null) return null
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            null,
            "/v03_00_core/consumer/manual/{sku}".replace("{sku}", toolModelNumber),
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api
                .getManualURL(
                    it,
                    toolModelNumber
                )
        }
    }

    /**
     * Signed GET with no query or body; the result depends only on the credentials.
     */
    override fun getPerks(awsAPIKey: AWSAPIKey): Call<PerksResponse>? {
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            null,
            "/v03_00_core/consumer/perks",
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api.getPerks(
                it
            )
        }
    }

    /**
     * Fetches the given URL with no headers or signature added here.
     */
    override fun getToolCertificate(pdfUrl: String): Call<ResponseBody> {
        return api
            .getToolCertificate(
                pdfUrl
            )
    }

    override fun getToolCertificateUrl(
        thing: Thing,
        awsAPIKey: AWSAPIKey
    ): Call<ConsumerPowerUpWarrantyResponse>? {
        // A missing consumer or powerUpId becomes an empty string, giving the signed path
        // "/v03_00_core/consumer/powerUp/warranty/".
        val powerUpId = thing.consumer?.powerUpId ?: ""

        // get the auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            null,
            "/v03_00_core/consumer/powerUp/warranty/{powerUpId}".replace(
                "{powerUpId}",
                powerUpId
            ),
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let { api.getToolCertificateUrl(it, powerUpId) }
    }

    override fun getToolListByBrand(
        brand: String, searchText: String,
        awsAPIKey: AWSAPIKey
    ): Call<GetToolListByBrandResponse>? {

        // Create the map for the query parameters
        val queryParamMap = java.util.TreeMap<String, String>()
        // The encoded text is used both in the signed query map and in the service call, so both
        // see the same value; Uri.encode turns "drill bit" into "drill%20bit".
        val encodedUrl = Uri.encode(searchText)
        queryParamMap["brand"] = brand
        queryParamMap["searchText"] = encodedUrl

        //  get the auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            queryParamMap,
            null,
            "/v03_00_core/consumer/models",
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api.getToolListByBrand(
                it,
                brand,
                encodedUrl
            )
        }
    }

    /**
     * Not signed and with no global headers or X-Api-Key; the only header is the one set on the
     * next line.
     */
    override fun getUSNInfo(usn: String): Call<List<USNThing>> {
        val headerMap: MutableMap<String?, String?> = java.util.HashMap()
        headerMap["apiKey"] = "YOUR_USN_API_KEY"
        return api
            .getUSNInfo(
                headerMap,
                usn
            )
    }

    /**
     * Returns a relative path with the usn inserted, e.g. "v03_00_core/things/register/X1";
     * checkIfUSNAlreadyExist adds the leading slash before signing.
     */
    fun getUSNRegistrationURL(usn: String): String {
        return "v03_00_core/things/register/{usn}".replace("{usn}", usn)
    }

    //  api call to login a user
    override fun loginRequest(loginRequest: LoginRequest): Call<CredentialsResponse> {
        // Unsigned POST carrying only the API key, Accept and the global headers, since the user
        // has no credentials yet.
        return api.loginPost(getHeadersForLoginOrRegistration(), loginRequest)
    }

    /**
     * Despite its name, the map is the JSON body: {"raffleId":"..."} is signed and the same map is
     * sent as the body.
     */
    override fun postRafflePlay(
        raffleId: String,
        awsAPIKey: AWSAPIKey
    ): Call<ConsumerRaffleResponse.ConsumerRafflePlayResponse>? {
        // Create the request body
        val queryParamMap = mapOf("raffleId" to raffleId)

        //  get auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            gson.toJson(queryParamMap),
            "/v03_00_core/consumer/raffle/play",
            AwsSignatureV4Utils.HTTPMethod.POST
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api.postRafflePlay(
                it,
                queryParamMap
            )
        }
    }

    /**
     * Same body pattern as postRafflePlay: {"thingId":"..."} is signed and the same map is sent to
     * the service call.
     */
    override fun powerUpThing(
        thingId: String,
        awsAPIKey: AWSAPIKey
    ): Call<PowerUpCreateResponse>? {
        // Create the request body
        val queryParamMap = mapOf("thingId" to thingId)

        // get the auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            gson.toJson(queryParamMap),
            "/v03_00_core/consumer/powerUp",
            AwsSignatureV4Utils.HTTPMethod.POST
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api.powerUpThing(
                it,
                queryParamMap
            )
        }
    }

    //  api call to refresh the user's credentials
    override fun refreshToken(oldCredentials: CredentialsResponseData): Call<CredentialsResponse>? {
        //  Setup refresh token header
        val refreshTokenMap = mapOf("RefreshToken" to "Bearer " + oldCredentials.refreshToken)

        //  generate signature required in headers
        val map = awsSigner?.getAuthorizationHeader(
            oldCredentials.credentials?.accessKeyId,
            oldCredentials.credentials?.secretKey,
            refreshTokenMap,
            null,
            null,
            "/v03_00_core/refresh",
            AwsSignatureV4Utils.HTTPMethod.GET
        )
        // Signs with the expiring credentials and sends their session token, or an empty token
        // when credentials are missing; global headers are not merged in this call.
        map?.put("X-Amz-Security-Token", oldCredentials.credentials?.sessionToken ?: "")
        map?.put("X-Api-Key", awsKey)
        // A null signer yields null, so callers must handle a missing refresh call.
        return map?.let { api.refreshToken(it) }
    }

    //  api call to register a user
    override fun registerRequest(newUser: NewUser): Call<CredentialsResponse> {
        return api
            .register(
                getHeadersForLoginOrRegistration(), newUser
            )
    }

    //  register a USN
    override fun registerUSN(
        usnRequest: ThingRegistrationRequest,
        awsAPIKey: AWSAPIKey
    ): Call<ThingRegisterResponse>? {

        //  get auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            gson.toJson(usnRequest),
            "/v03_00_core/things/register",
            AwsSignatureV4Utils.HTTPMethod.POST
        )
        // The request object is serialized once for signing and passed again to the service call,
        // so both rely on the same Gson settings to match.
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api.registerUSN(
                it,
                usnRequest
            )
        }
    }

    //  search Things
    override fun searchThing(
        companyId: String,
        searchFilter: SearchFilter,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.ThingResponse>? {
        // Create the map for the query parameters
        val queryParamMap = java.util.TreeMap<String, String>()
        // companyId goes into both the signed query map and the service call, while the filter is
        // signed as the JSON body.
        queryParamMap["companyId"] = companyId

        // Get the auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            queryParamMap,
            gson.toJson(searchFilter),
            "/v03_00_core/things/search",
            AwsSignatureV4Utils.HTTPMethod.POST
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api.search(
                it,
                searchFilter,
                companyId
            )
        }
    }

    override fun updateBrand(
        companyId: String,
        email: String,
        newBrand: String,
        awsAPIKey: AWSAPIKey
    ): Call<UpdateBrandResponse>? {
        // An empty companyId or email returns null before signing, since either would leave an
        // empty segment in the path.
        if (companyId.isEmpty() || email.isEmpty()) return null

        // Create the request body
        val queryParamMap = mapOf("brand" to newBrand)

        // Get the auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            gson.toJson(queryParamMap),
            "/v02_00_permissions/companies/{companyId}/members/{email}"
                .replace("{companyId}", companyId)
                .replace("{email}", Utils.encodeStringToUTF8(email)),
            AwsSignatureV4Utils.HTTPMethod.PATCH
        )
        // The signed path uses the email encoded by Utils.encodeStringToUTF8, while the raw email
        // is what the service call receives.
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api.updateBrand(
                it,
                companyId,
                email,
                queryParamMap
            )
        }
    }

    //  rebuild the client for the given environment
    override fun updateEnvironment(awsApiModel: AWSAPICall) {
        //  setup new client
        this.createApiClient(awsApiModel, getDefaultJSONConverter())
        // Rebuilds the client, signer and API key first, then updates hostHeader so getHeaders
        // signs with the new host; globalHeaders keeps its value from construction.
        hostHeader = awsApiModel.host.replace("https://", "")
    }

    //  update Thing
    override fun updateThing(
        thingId: String,
        body: Map<String, String>,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.UpdateNameThingResponse>? {
        // Get the auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            gson.toJson(body),
            "/v03_00_core/things/{thingId}".replace("{thingId}", thingId),
            AwsSignatureV4Utils.HTTPMethod.PATCH
        )
        // PATCH with the body map signed as JSON; thingId is inserted into the signed path and
        // passed again to the service call.
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let { api.updateThing(it, thingId, body) }
    }

    //  validate invitation code for sign up
    override fun validateInvitationCode(
        code: String,
        email: String,
        awsAPIKey: AWSAPIKey
    ): Call<InvitationCodeResponses.ValidateInvitationCode>? {
        // A two-key body, {"inviteCode":...,"email":...}, signed as a POST to the same path
        // checkAccountRedeemCodeStatus signs as a GET.
        val queryParamMap = mapOf("inviteCode" to code, "email" to email)

        //  get auth headers for the API
        val map = awsSigner?.getAuthorizationHeader(
            awsAPIKey.accessKey,
            awsAPIKey.secretKey,
            null,
            null,
            gson.toJson(queryParamMap),
            "/v03_00_core/consumer/validate",
            AwsSignatureV4Utils.HTTPMethod.POST
        )
        map?.putAll(globalHeaders)
        map?.put("X-Amz-Security-Token", awsAPIKey.sessionToken)
        map?.put("X-Api-Key", awsKey)
        return map?.let {
            api
                .validateInvitationCode(
                    it, queryParamMap
                )
        }
    }

}

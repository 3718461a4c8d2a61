/*
 * Wraps the raffle REST calls (current raffle, next raffle and playing a raffle), runs each on the
 * injected dispatcher and maps the reply into a DataCallback. On construction it reads the active
 * user and stored credentials from preferences, picks the company owned by that user and builds
 * the AWS key that every raffle request sends. Each call starts from a server-error result, then
 * overrides it from the error body or from the status inside the body. On a forbidden status it
 * refreshes credentials and repeats itself once through retryAfterRefresh. A successful refresh
 * replaces awsapiKey and saves the new credentials, and the refreshRetrying flag stops a repeated
 * call from refreshing again.
 */
package com.alriria.craftsmanclub.repository

import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.Company
import com.alriria.craftsmanclub.model.ConsumerRaffle
import com.alriria.craftsmanclub.model.ConsumerRaffleResponse
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RaffleRepository(
    private val restApi: RestApiCall,
    val appPreferences: AppPreference,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * playRaffle compares these names as strings against the returned prizeId, and a match turns a
     * successful play into an error carrying that name.
     */
    enum class RafflePlayStatus {
        NONE_LEFT, ALREADY_WON
    }
    private val activeUser = appPreferences.activeUser
    /**
     * This is read once, at construction, and only seeds company and awsapiKey; refreshToken reads
     * appPreferences.credentials again each time instead.
     */
    private val currentCredentials = appPreferences.getCredentials()
    private var company : Company? = null


    init {
        // Pick the company owned by the active user
        currentCredentials?.data?.companies?.forEach {
            // When several companies match, the last one wins, because forEach keeps assigning.
            if (it.owner?.email.equals(activeUser)){
                company = it
            }
        }
    }

    /**
     * The !! calls make construction throw when the stored credentials or any of the three key
     * parts are missing. It is a var because refreshToken replaces it.
     */
    var awsapiKey: AWSAPIKey = AWSAPIKey(
        currentCredentials?.data?.credentials?.accessKeyId!!,
        currentCredentials.data?.credentials?.secretKey!!,
        currentCredentials.data?.credentials?.sessionToken!!
    )

    suspend fun getCurrentRaffle(): DataCallback<ConsumerRaffleResponse.ConsumerRaffleCurrentResponse> {

        return withContext(defaultDispatcher) {
            var value: DataCallback<ConsumerRaffleResponse.ConsumerRaffleCurrentResponse> =
                DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            // execute() runs the request synchronously on the dispatcher's thread. A null call or
            // response leaves the default server error in place.
            val response = restApi.getCurrentRaffle(awsapiKey)?.execute()

            response?.errorBody()?.let {
                // A permission error is checked before the forbidden code. An error body with
                // neither keeps the default server error. string() consumes the body, so it is
                // read only once.
                if (it.string().contains("USER_PERMISSION_ERROR")) {
                    value = DataCallback.error("USER_PERMISSION_ERROR", null)
                } else if (response.code() == ServerStatusResponse.FORBIDDEN_CODE.status){
                    // When the refresh succeeds, the whole call is repeated once with the new key
                    // and its result is returned. When the refresh fails, the default server error is
                    // kept.
                    retryAfterRefresh { getCurrentRaffle() }?.let { value = it }
                }
            }

            // For a failed response Retrofit's body() is null, so normally only one of the error
            // and body branches sets value. SUCCESS_REGISTRATION and SUCCESS both count as
            // success.
            response?.body()?.let { body -> when (body.status) {
                ServerStatusResponse.FORBIDDEN_CODE.status -> {
                    // Forbidden can also come back as the status inside an HTTP-successful body,
                    // so the same refresh-and-repeat applies here.
                    retryAfterRefresh { getCurrentRaffle() }?.let { value = it }
                }
                ServerStatusResponse.SUCCESS_REGISTRATION.status, ServerStatusResponse.SUCCESS.status-> {
                    value =
                        DataCallback.success(body)
                }
                ServerStatusResponse.SERVER_ERROR.status -> {
                    value =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }
                else -> {
                    value =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }
            } }
            return@withContext value
        }
    }

    /**
     * This follows the same flow as getCurrentRaffle, against the next-raffle endpoint.
     */
    suspend fun getNextRaffle(): DataCallback<ConsumerRaffleResponse.ConsumerRaffleNextResponse> {

        return withContext(defaultDispatcher) {
            var value: DataCallback<ConsumerRaffleResponse.ConsumerRaffleNextResponse> =
                DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            val response = restApi.getNextRaffle(awsapiKey)?.execute()

            response?.errorBody()?.let {
                if (it.string().contains("USER_PERMISSION_ERROR")) {
                    value = DataCallback.error("USER_PERMISSION_ERROR", null)
                } else if (response.code() == ServerStatusResponse.FORBIDDEN_CODE.status){
                    retryAfterRefresh { getNextRaffle() }?.let { value = it }
                }
            }

            response?.body()?.let { body -> when (body.status) {
                ServerStatusResponse.FORBIDDEN_CODE.status -> {
                    retryAfterRefresh { getNextRaffle() }?.let { value = it }
                }
                ServerStatusResponse.SUCCESS_REGISTRATION.status, ServerStatusResponse.SUCCESS.status-> {
                    value =
                        DataCallback.success(body)
                }
                ServerStatusResponse.SERVER_ERROR.status -> {
                    value =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }
                else -> {
                    value =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }
            } }
            return@withContext value
        }
    }

    suspend fun playRaffle(currentRaffle : ConsumerRaffle): DataCallback<ConsumerRaffleResponse.ConsumerRafflePlayModel> {
        return withContext(defaultDispatcher) {
            var value: DataCallback<ConsumerRaffleResponse.ConsumerRafflePlayModel> =
                DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            // raffleId!! throws before any request when the raffle has no id. The retry lambdas
            // pass the same currentRaffle, so a repeat plays the same raffle.
            val response =  restApi.postRafflePlay(currentRaffle.raffleId!!, awsapiKey)?.execute()

            response?.errorBody()?.let {
                if (it.string().contains("USER_PERMISSION_ERROR")) {
                    value = DataCallback.error("USER_PERMISSION_ERROR", null)
                } else if (response.code() == ServerStatusResponse.FORBIDDEN_CODE.status){
                    retryAfterRefresh { playRaffle(currentRaffle) }?.let { value = it }
                }
            }

            response?.body()?.let { body ->

                when (body.status) { ServerStatusResponse.FORBIDDEN_CODE.status -> {
                        retryAfterRefresh { playRaffle(currentRaffle) }?.let { value = it }
                    }
                    ServerStatusResponse.SUCCESS_REGISTRATION.status, ServerStatusResponse.SUCCESS.status-> {

                        // prizeId holds either a real prize id or one of the RafflePlayStatus
                        // names. For example, "NONE_LEFT" yields DataCallback.error("NONE_LEFT",
                        // null), and "P42" yields success.
                        when (body.data.prizeId){
                            RafflePlayStatus.NONE_LEFT.toString()-> {
                                value = DataCallback.error(RafflePlayStatus.NONE_LEFT.toString(), null)
                            }
                            RafflePlayStatus.ALREADY_WON.toString()->{
                                value = DataCallback.error(RafflePlayStatus.ALREADY_WON.toString(), null)
                            }
                            else ->{
                                // The key attached to the result comes from restApi.getAWSKey(),
                                // not from awsapiKey.
                                value =
                                    DataCallback.success(
                                        ConsumerRaffleResponse.ConsumerRafflePlayModel(
                                            raffle = currentRaffle,
                                            prizeId = body.data.prizeId,
                                            key = restApi.getAWSKey()
                                        )
                                    )
                            }
                        }
                    }
                    ServerStatusResponse.SERVER_ERROR.status -> {
                        value =
                            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                    }
                    else -> {
                        value =
                            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                    }
                }
            }

            return@withContext value
        }
    }


    /**
     * Refreshes from the last stored credentials. On success it saves the new credentials for the
     * active user and swaps awsapiKey. It returns null when there are no stored credentials, no
     * response body or no complete key in it.
     */
    private fun refreshToken(): CredentialsResponse?{
        // Because credentials are read at call time, a second refresh starts from whatever the
        // first refresh saved.
        appPreferences.credentials?.data?.let { response ->
            restApi.refreshToken(response)?.execute()?.body()?.let {
                // The elvis returns leave awsapiKey unchanged when any key part is missing, since
                // the AWSAPIKey constructor is never reached.
                awsapiKey = AWSAPIKey(
                    it.data?.credentials?.accessKeyId ?: return null,
                    it.data?.credentials?.secretKey ?: return null,
                    it.data?.credentials?.sessionToken ?: return null
                )
                // activeUser!! throws when no user was active at construction, after awsapiKey has
                // already been swapped.
                appPreferences.updateCredentials(activeUser!!, it)
                return it
            } ?: return null
        }?: return null
    }

    /**
     * This is true only while a repeated call is running.
     */
    private var refreshRetrying = false

    /** Refreshes the token and repeats the call once; returns null when no repeat is made. */
    private suspend fun <T> retryAfterRefresh(call: suspend () -> T): T? {
        // Inside a repeat, a second forbidden result gets null, so the repeat keeps its own
        // default server error. This limits each outer call to one refresh.
        if (refreshRetrying) return null
        // When the refresh fails, no repeat is made and the caller keeps the value it already has.
        refreshToken() ?: return null
        refreshRetrying = true
        // The flag is set only after a successful refresh, and finally resets it even when the
        // repeated call throws, so later calls can refresh again.
        try { return call() } finally { refreshRetrying = false }
    }

}

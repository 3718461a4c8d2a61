/*
 * Reads the active user's company id, email and temporary AWS keys from stored credentials at
 * construction, then sends brand-name changes to the REST API on the given dispatcher. A forbidden
 * answer triggers one token refresh, which replaces the keys in memory and in preferences,
 * followed by a single retry. Results come back as a DataCallback, and the stored brand changes
 * only on a success status.
 */
package com.alriria.craftsmanclub.repository

import android.content.Context
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Account operations for the active user, backed by the REST API and the
 * credentials stored in the app preferences.
 */
class AccountRepository(
    private val restApi: RestApiCall,
    val appPreferences: AppPreference,
    private val defaultDispatcher: CoroutineDispatcher,
    val context: Context
){
    /**
     * Its name is the default error label that updateBrand returns when no branch sets another
     * result.
     */
    enum class UpdateBrand{
        SERVER_ERROR
    }
    /**
     * Captured once at construction, so a later change of active user in preferences is not seen
     * here.
     */
    private val activeUser = appPreferences.activeUser
    private val currentCredentials = appPreferences.credentials
    /**
     * Stays empty if no company owner's email equals the active user; with several matches the
     * last one wins.
     */
    private var companyId = ""
    private var email = ""
    var awsapiKey : AWSAPIKey
    init {
        currentCredentials?.data?.companies?.forEach {
            if(it.owner?.email.equals(activeUser))
                it.companyId?.let { id -> companyId = id }
        }
        currentCredentials?.data?.account?.email?.let { email = it }

        // Throws NullPointerException if any of the three credential fields is missing, so
        // construction needs complete stored credentials.
        awsapiKey = AWSAPIKey(
            accessKey = currentCredentials?.data?.credentials?.accessKeyId!!,
            secretKey = currentCredentials?.data?.credentials?.secretKey!!,
            sessionToken = currentCredentials?.data?.credentials?.sessionToken!!
        )
    }

    /**
     * Runs the call synchronously, so it must run off the main thread, as inside updateBrand's
     * withContext. It returns null when there are no stored credentials, no body, or any key is
     * missing; in that case awsapiKey and preferences stay unchanged.
     */
    private fun refreshToken(): CredentialsResponse? {
        val call = appPreferences.credentials?.data?.let {
            restApi.refreshToken(it)
        }
        val response = call?.execute()
        if(response?.body() == null)
            return null
        else {
            awsapiKey = AWSAPIKey(
                accessKey = response.body()?.data?.credentials?.accessKeyId ?: return null,
                secretKey = response.body()?.data?.credentials?.secretKey ?: return null,
                sessionToken = response.body()?.data?.credentials?.sessionToken ?: return null
            )
            appPreferences.updateCredentials(activeUser!!, response.body()!!)
        }
        return response.body()
    }

    /**
     * Updates the company's brand. When the server answers forbidden, the
     * token is refreshed and the update is tried again.
     */
    suspend fun updateBrand(brandName: String) : DataCallback<Int> = updateBrand(brandName, true)

    /**
     * canRetry caps recursion at one retry: the public overload passes true and each retry passes
     * false.
     */
    private suspend fun updateBrand(brandName: String, canRetry: Boolean) : DataCallback<Int>{
        return withContext(defaultDispatcher){
            val call = restApi.updateBrand(companyId, email, brandName, awsapiKey)
            val response = call?.execute()

            var result: DataCallback<Int> = DataCallback.error(UpdateBrand.SERVER_ERROR.toString(), null)
            if(response?.errorBody() != null) {
                // Checked before the status code, so a forbidden reply carrying this text is not
                // retried.
                if(response.errorBody()!!.string().contains("USER_PERMISSION_ERROR"))
                    result = DataCallback.error("USER_PERMISSION_ERROR", null)
                else if(response.code() == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    // If the refresh fails or the retry was already used, the result stays
                    // SERVER_ERROR.
                    if(canRetry && refreshToken() != null)
                        result = updateBrand(brandName, false)
                }
            }
            val responseBody = response?.body()
            if(responseBody != null) {
                // A forbidden status inside a parsed body gets the same refresh-and-retry-once
                // handling.
                if(responseBody.status == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    result = if(!canRetry || refreshToken() == null)
                        result
                    else
                        updateBrand(brandName, false)
                } else if(responseBody.status == ServerStatusResponse.SUCCESS.status) {
                    val body = response?.body()
                    if(body != null){
                        result = DataCallback.success(body.status)
                        appPreferences.updateCredentialsBrand(activeUser!!, brandName)
                    }
                } else {
                    // Any other body status is reported as NOT_FOUND.
                    result = DataCallback.error(ServerStatusResponse.NOT_FOUND.toString(), null)
                }
            }
            return@withContext result
        }
    }
}

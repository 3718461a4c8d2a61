/*
 * Sends a brand update for the active user's company to the server and retries once with fresh
 * credentials when the server answers forbidden. Construction reads the active user and stored
 * credentials, picks the company whose owner email matches that user, and builds awsapiKey.
 * updateBrand runs the blocking call on the injected dispatcher. refreshToken replaces awsapiKey
 * and the stored credentials, so every later call uses the new key. On success, the stored brand
 * for the active user is updated.
 */
package com.alriria.craftsmanclub.repository

import android.content.Context

import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.networking.RestApiCall

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BrandRepository(
    private val restApi: RestApiCall,
    val appPreferences: AppPreference,
    private val defaultDispatcher: CoroutineDispatcher,
    val context: Context
) {

    private val activeUser = appPreferences.activeUser
    private val currentCredentials = appPreferences.getCredentials()
    private var companyId: String = ""
    private var email: String = ""
    var awsapiKey: AWSAPIKey

    init {
        if (currentCredentials != null) {
            currentCredentials.data?.companies?.forEach {
                // If several companies are owned by the active user, the last match wins. If none
                // match, companyId stays empty.
                if (it.owner?.email.equals(activeUser)) {
                    it.companyId?.let { id -> companyId = id }
                }
            }
            currentCredentials.data?.account?.email?.let {
                email = it
            }
        }
        // The credential parts are force-unwrapped, so construction throws when stored credentials
        // or any key part is missing.
        awsapiKey = AWSAPIKey(
            currentCredentials?.data?.credentials?.accessKeyId!!,
            currentCredentials.data?.credentials?.secretKey!!,
            currentCredentials.data?.credentials?.sessionToken!!
        )
    }

    enum class UpdateBrand {
        SERVER_ERROR
    }

    @Throws(IOException::class)
    private fun refreshToken(): CredentialsResponse? {
        appPreferences.credentials?.data?.let { credentialsData ->
            val refreshTokenCall = restApi.refreshToken(credentialsData)
            val response = refreshTokenCall?.execute()?.body()
            if (response != null) {
                // If any key part is absent, the method returns null before both awsapiKey and the
                // stored credentials change.
                awsapiKey = AWSAPIKey(
                    response.data?.credentials?.accessKeyId ?: return null,
                    response.data?.credentials?.secretKey ?: return null,
                    response.data?.credentials?.sessionToken ?: return null

                )
                appPreferences.updateCredentials(activeUser!!, response)
                return response
            }
        }
        return null
    }

    suspend fun updateBrand(brand : String): DataCallback<Int> = updateBrand(brand, true)

    /**
     * The public overload passes true and the retry passes false, so each request refreshes and
     * retries at most once.
     */
    private suspend fun updateBrand(brand: String, mayRefresh: Boolean): DataCallback<Int> {
        return withContext(defaultDispatcher) {
            val updateBrand = restApi.updateBrand(companyId, email, brand, awsapiKey)
            val brandUpdateResponse = updateBrand?.execute()
            // This default is kept when the call or response is null, and when a forbidden answer
            // can't be retried or the refresh fails.
            var result: DataCallback<Int> = DataCallback.error(UpdateBrand.SERVER_ERROR.toString(), null)

            if(brandUpdateResponse?.errorBody() != null) {
                // The error body is read once here, and a permission error takes priority over the
                // status-code check.
                if (brandUpdateResponse.errorBody()?.string()?.contains("USER_PERMISSION_ERROR") == true) {
                    result = DataCallback.error("USER_PERMISSION_ERROR", null)
                } else {
                    // A forbidden HTTP status triggers a refresh, then a retry with the new
                    // awsapiKey. The retry's result replaces the default.
                    if (brandUpdateResponse.code() == ServerStatusResponse.FORBIDDEN_CODE.status) {
                        if (mayRefresh && refreshToken() != null) {
                            result =updateBrand(brand, false)
                        }
                    }
                }
            }
            if (brandUpdateResponse?.body() != null) {
                brandUpdateResponse.body()?.let { updateBrandResponse ->
                    when (updateBrandResponse.status) {
                        // A forbidden status can also arrive inside a successful body and is
                        // handled the same way as above.
                        ServerStatusResponse.FORBIDDEN_CODE.status -> {
                            if (mayRefresh && refreshToken() != null) {
                                result = updateBrand(brand, false)
                            }
                        }
                        ServerStatusResponse.SUCCESS.status -> {
                            brandUpdateResponse.body()?.let { updateBrandResponse ->
                                result = DataCallback.success(updateBrandResponse.status)
                                // The stored brand changes only after the server reports success.
                                appPreferences.updateCredentialsBrand(activeUser!!, brand)
                            }
                        }
                        else -> {
                            // Any other body status maps to the NOT_FOUND name as the error
                            // message.
                            result = DataCallback.error(ServerStatusResponse.NOT_FOUND.toString(), null)
                        }
                    }
                }
            }
            result
        }
    }

}

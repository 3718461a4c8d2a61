/*
 * Requests a Shopify URL from the REST API for the active user's company, signing the call with
 * AWS credentials kept in preferences. Construction picks the company and builds awsAPIKey from
 * the stored credentials. generateShopifyURL runs the blocking call on the injected dispatcher. On
 * a forbidden status it refreshes credentials, which replaces awsAPIKey, and retries once with
 * retries turned off. Every outcome is returned as a DataCallback success or error.
 */
package com.alriria.craftsmanclub.repository

import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.Company
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShopifyRepository(
    private val restApi: RestApiCall,
    val appPreferences: AppPreference,
    private val defaultDispatcher: CoroutineDispatcher
) {

    private val activeUser = appPreferences.activeUser
    private val currentCredentials = appPreferences.credentials
    private var company: Company? = null
    private var awsAPIKey: AWSAPIKey

    init {
        // When several companies match the active user, the last one wins. When none match,
        // company stays null and the request carries a null company id.
        currentCredentials?.data?.companies?.forEach { candidate ->
            if (candidate?.owner?.email.equals(activeUser)) {
                company = candidate
            }
        }
        // The !! operators require all three credential parts to be present, otherwise
        // construction throws NullPointerException.
        awsAPIKey = AWSAPIKey(
            currentCredentials?.data?.credentials?.accessKeyId!!,
            currentCredentials.data?.credentials?.secretKey!!,
            currentCredentials.data?.credentials?.sessionToken!!
        )
    }

    private fun refreshToken(): CredentialsResponse? {
        val activeCredentials = appPreferences.credentials?.data ?: return null

        val refreshResponse = restApi.refreshToken(activeCredentials)?.execute() ?: return null

        // Yields null unless all three new credential parts are present. Only then are the
        // response saved for the active user and the key replaced, so later calls sign with the
        // refreshed credentials.
        return refreshResponse.body()?.run {
            val newCredentials = data?.credentials ?: return@run null
            val accessKeyId = newCredentials.accessKeyId ?: return@run null
            val secretKey = newCredentials.secretKey ?: return@run null
            val sessionToken = newCredentials.sessionToken ?: return@run null

            appPreferences.updateCredentials(activeUser!!, this)

            awsAPIKey = AWSAPIKey(
                accessKeyId,
                secretKey,
                sessionToken
            )
            this
        }
    }

    suspend fun generateShopifyURL(): DataCallback<String?> = generateShopifyURL(allowRetry = true)

    private suspend fun generateShopifyURL(allowRetry: Boolean): DataCallback<String?> = withContext(defaultDispatcher) {
        val call = restApi.generateShopifyURL(awsAPIKey, company?.companyId)
        val response = call?.execute()
        // Starts as SERVER_ERROR, so a null call or a null response still returns an error.
        var result: DataCallback<String?> = DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
        // A permission error in the body text wins over any retry and is reported as is.
        response?.errorBody()?.let { errorBody ->
            if (errorBody.string().contains("USER_PERMISSION_ERROR")) {
                result = DataCallback.error("USER_PERMISSION_ERROR", null)
            } else if (allowRetry && response.code() == ServerStatusResponse.FORBIDDEN_CODE.status && refreshToken() != null) {
                result = generateShopifyURL(false)
            }
        }
        response?.body()?.let { body ->
            when (body.status) {
                // The nested call passes false, which limits the flow to one refresh and one
                // retry.
                ServerStatusResponse.FORBIDDEN_CODE.status -> if (allowRetry && refreshToken() != null) result = generateShopifyURL(false)
                ServerStatusResponse.SUCCESS_REGISTRATION.status,
                ServerStatusResponse.SUCCESS.status
                -> result = DataCallback.success(body.data.uri)
                else -> result = DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            }
        }
        result
    }
}

/*
 * Calls the invitation-code endpoints, a redeem-status check and code validation, signed with AWS
 * keys taken from the stored credentials, and turns each HTTP response into a DataCallback success
 * or error. The constructor picks the active user's company and builds the key, and both public
 * suspend functions run the blocking call on the injected dispatcher. An error body containing
 * USER_PERMISSION_ERROR becomes that error. A 403 calls refreshToken, which swaps awsapiKey and
 * saves the new credentials before the same request is repeated with retrying turned off. A
 * response body, when present, replaces any error result.
 */
package com.alriria.craftsmanclub.repository

import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.Company
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.InvitationCodeResponses.ValidateInvitationCode
import com.alriria.craftsmanclub.model.InvitationCodeResponses.ValidateInvitationCodeResponse
import com.alriria.craftsmanclub.model.InviteCodeError
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class InvitationCodeRepository constructor(
    private val restApi: RestApiCall,
    val appPreferences: AppPreference,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    /**
     * Both values are read once when the repository is built; refreshToken reads the stored
     * credentials again instead of this copy.
     */
    private val activeUser = appPreferences.activeUser
    private val currentCredentials = appPreferences.getCredentials()

    /**
     * Set in init to the last company whose owner email equals activeUser, because the loop does
     * not stop at a match; it stays null when none match.
     */
    private var company: Company? = null

    private var awsapiKey: AWSAPIKey
    init {
        currentCredentials?.data?.companies?.forEach {
            if (it.owner?.email.equals(activeUser)) {
                company = it
            }
        }

        // Each !! throws NullPointerException from the constructor if the stored credentials or
        // any of the three key parts is null, so the repository cannot be built without complete
        // credentials.
        awsapiKey =
            AWSAPIKey(
                currentCredentials?.data?.credentials?.accessKeyId!!,
                currentCredentials.data?.credentials?.secretKey!!,
                currentCredentials.data?.credentials?.sessionToken!!
            )
    }

    suspend fun checkAccountRedeemCodeStatus(): DataCallback<ValidateInvitationCode> =
        checkAccountRedeemCodeStatus(true)

    private suspend fun checkAccountRedeemCodeStatus(canRetry: Boolean): DataCallback<ValidateInvitationCode> =
        withContext(defaultDispatcher) {
            // This default is what callers get for a null call, a null response, a non-permission
            // error that is not 403, or a 403 whose refresh failed or was already used.
            var result = DataCallback.error<ValidateInvitationCode>(ServerStatusResponse.SERVER_ERROR.toString(), null)
            var responseBody : ValidateInvitationCode? = null
            val call = restApi.checkAccountRedeemCodeStatus(awsapiKey)
            // execute() blocks the calling thread, which is why the whole body runs inside
            // withContext.
            val response = call?.execute()
            response?.let { res->
                responseBody = res.body()
                res.errorBody()?.let {
                    if (it.string().contains("USER_PERMISSION_ERROR")) {
                        result = DataCallback.error("USER_PERMISSION_ERROR", null)
                    } else {
                        // On 403 the request is retried at most once after a successful token
                        // refresh, and the retry's outcome replaces this result.
                        if (res.code() == ServerStatusResponse.FORBIDDEN_CODE.status) {
                            if (canRetry && refreshToken() != null) {
                                result = checkAccountRedeemCodeStatus(false)
                            }
                        }
                    }
                }
            }
            // responseBody comes from the first response only, so after an error it is null and
            // the retry's result is kept.
            responseBody?.let { result = DataCallback.success(it) }
            result
        }

    /**
     * Runs synchronously inside the caller's withContext. It returns null when there are no stored
     * credentials, no call, no body or a missing key part, and the callers treat null as "do not
     * retry".
     */
    private fun refreshToken(): CredentialsResponse? {
        val call = appPreferences.credentials?.data?.let { restApi.refreshToken(it) }
        val response = call?.execute()

        return response?.body()?.let { response ->
            // Replaced so that the retry uses the new keys; a response that lacks a key part
            // stores nothing and counts as a failed refresh.
            awsapiKey = AWSAPIKey(
                response.data?.credentials?.accessKeyId ?: return null,
                response.data?.credentials?.secretKey ?: return null,
                response.data?.credentials?.sessionToken ?: return null
            )
            // The !! throws if there is no active user, after awsapiKey has already been replaced.
            appPreferences.updateCredentials(
                activeUser!!,
                response
            )
            response
        }
    }

    /**
     * The public entry allows one refresh-and-retry.
     */
    suspend fun validateCode(inviteCode: String): DataCallback<ValidateInvitationCodeResponse> =
        validateCode(inviteCode, true)

    private suspend fun validateCode(inviteCode: String, canRetry: Boolean): DataCallback<ValidateInvitationCodeResponse> =
        withContext(defaultDispatcher) {
            var result: DataCallback<ValidateInvitationCodeResponse> =
                DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            // A missing active user is sent as an empty string rather than failing.
            val call = restApi.validateInvitationCode(inviteCode, activeUser ?: "", awsapiKey)
            val response = call?.execute()
            response?.let { res ->
                res.errorBody()?.let {
                    // the error body can only be read once
                    val errorText = it.string()
                    if (errorText.contains("USER_PERMISSION_ERROR")) {
                        result = DataCallback.error("USER_PERMISSION_ERROR", null)
                    } else {
                        // Non-403 errors are matched by substring in the order not found, already
                        // redeemed, generic. The first match becomes DataCallback.error("error",
                        // ValidateInvitationCodeResponse(false, 422, thatErrorText)), and 422 is
                        // fixed whatever code the server sent. For example, a body containing the
                        // CONSUMER_INVITE_NOT_FOUND text gives false, 422 and that text.
                        if (res.code() != ServerStatusResponse.FORBIDDEN_CODE.status) {
                           if (errorText.contains(InviteCodeError.CONSUMER_INVITE_NOT_FOUND.error)) {
                                result = DataCallback.error(
                                    "error",
                                    ValidateInvitationCodeResponse(
                                        false,
                                        422,
                                        InviteCodeError.CONSUMER_INVITE_NOT_FOUND.error,
                                    )
                                )
                            } else if (errorText.contains(InviteCodeError.CONSUMER_ALREADY_REDEEMED_CODE.error)) {
                               result = DataCallback.error(
                                   "error",
                                   ValidateInvitationCodeResponse(
                                       false,
                                       422,
                                       InviteCodeError.CONSUMER_ALREADY_REDEEMED_CODE.error,
                                   )
                               )
                            } else if (errorText.contains(InviteCodeError.CONSUMER_GENERIC_ERROR.error)) {
                               result = DataCallback.error(
                                   "error",
                                   ValidateInvitationCodeResponse(
                                       false,
                                       422,
                                       InviteCodeError.CONSUMER_GENERIC_ERROR.error,
                                   )
                               )
                            } else {
                                // Error text that matches none of the known invite errors falls
                                // back to SERVER_ERROR.
                                result = DataCallback.error(
                                    ServerStatusResponse.SERVER_ERROR.toString(),
                                    null
                                )
                            }
                        } else {
                            // The nested call passes false, so a second 403 leaves that call's
                            // SERVER_ERROR default.
                            if (canRetry && refreshToken() != null) {
                                result = validateCode(inviteCode, false)
                            }
                        }
                    }
                }

                // Success carries true, the body's status and data.status. It overrides any result
                // set above, but a non-null body only comes with a successful response.
                response.body()?.let {
                    result = DataCallback.success(ValidateInvitationCodeResponse(true, it.status, it.data.status))
                }
            }
            result
        }
}

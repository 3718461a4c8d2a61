/*
 * Sends login, registration and email-availability requests through RestApiCall and turns each
 * response into a DataCallback or a Boolean. A successful login or registration passes the body to
 * AppPreference.storeSessionData, which makes that user the active session. Error bodies are
 * parsed with Gson to read their status. Every exception is caught and returned as an error rather
 * than thrown.
 */
package com.alriria.craftsmanclub.datasource

import android.util.Log
import com.google.gson.Gson
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.LoginRequest
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.utils.Utils
import java.io.IOException
import java.util.Date
import javax.inject.Inject

class LoginDataSource @Inject constructor(val restApi: RestApiCall, val appPreferences: AppPreference) {

    val gson = Gson()

    /**
     * Always sends "US" and "en" with the credentials. A null body, UNAUTHORIZED or
     * VALIDATION_ERROR gives the VALIDATION_ERROR message, and any other status returns its own
     * text.
     */
    fun login(username: String, password: String): DataCallback<CredentialsResponse> {
        return try {
            val response = restApi.loginRequest(LoginRequest(username, password, "US", "en")).execute()
            val error = response.errorBody()

            if(error == null){

                val bodyResponse = response.body() ?: return DataCallback.error(ServerStatusResponse.VALIDATION_ERROR.toString(), null)

                when(bodyResponse.status){
                    ServerStatusResponse.SUCCESS.status -> {
                        appPreferences.storeSessionData(username, bodyResponse)

                        // A null session token makes !! throw here, so the catch returns an error
                        // even though storeSessionData has already saved the response.
                        val sessionTokenLength = bodyResponse.data?.credentials?.sessionToken!!.length
                        Log.d("sTokenAA"," $sessionTokenLength")
                        DataCallback.success(bodyResponse)

                    }

                    ServerStatusResponse.UNAUTHORIZED.status, ServerStatusResponse.VALIDATION_ERROR.status -> DataCallback.error(ServerStatusResponse.VALIDATION_ERROR.toString(), null)

                    else -> DataCallback.error(bodyResponse.status.toString(), null)
                }

            } else {
                // A null parse result throws here, and the catch below returns it as an error.
                val errorResponse = gson.fromJson(error.string(), CredentialsResponse::class.java)  ?: throw NullPointerException("null cannot be cast to non-null type com.alriria.craftsmanclub.model.CredentialsResponse")

                when(errorResponse.status){
                    ServerStatusResponse.UNAUTHORIZED.status, ServerStatusResponse.VALIDATION_ERROR.status -> DataCallback.error(ServerStatusResponse.VALIDATION_ERROR.toString(), null)
                    else -> DataCallback.error(null, null)
                }

            }

        } catch (e: Throwable) {
            // The message is the IOException's toString(), and the data is null.
            DataCallback.error(IOException("Error logging in", e).toString(), null)
        }
    }

    /**
     * Returns false only when the body's exists value equals one of five values built for the
     * request time shifted by -2 to +2 minutes. An error body, a null body or any exception
     * returns true. For a request at 10:00, values for 9:58 through 10:02 are accepted.
     */
    fun checkEmailAvailability(email: String): Boolean {

try {
    val date = Date()
    val response = restApi.checkEmailAvailability(date, email).execute()
    val error = response.errorBody()

    if(error == null){

        val bodyResponse = response.body() ?: return true

        // The email is taken if the response matches the expected value for a time close to the request time
        return !arrayListOf(Utils.getEmailValidationResponse(Utils.addTimeToDate(date, minutes = -2), email),
                Utils.getEmailValidationResponse(Utils.addTimeToDate(date, minutes = -1), email),
                Utils.getEmailValidationResponse(Utils.addTimeToDate(date, minutes = 0), email),
                Utils.getEmailValidationResponse(Utils.addTimeToDate(date, minutes = 1), email),
                Utils.getEmailValidationResponse(Utils.addTimeToDate(date, minutes = 2), email)).contains(bodyResponse.data.exists)


    } else {
        return true
    }
} catch (e: Throwable) {
}
        return true
    }

    /**
     * Unlike login, SUCCESS_REGISTRATION also counts as success, and the session is stored under
     * newUser.username, which !! requires to be non-null. Other body statuses give a null message,
     * and error-body cases return the parsed errorResponse as data.
     */
    fun registerUser(newUser: NewUser): DataCallback<CredentialsResponse> {
        return try {
            val response = restApi.registerRequest(newUser).execute()
            val error = response.errorBody()

            if(error == null){

                val bodyResponse = response.body() ?: return DataCallback.error(ServerStatusResponse.VALIDATION_ERROR.toString(), null)

                when(bodyResponse.status){
                    ServerStatusResponse.SUCCESS.status, ServerStatusResponse.SUCCESS_REGISTRATION.status -> {
                        appPreferences.storeSessionData(newUser.username!!, bodyResponse)

                        val sessionTokenLength = bodyResponse.data?.credentials?.sessionToken!!.length
                        Log.d("sTokenAA"," $sessionTokenLength")
                        DataCallback.success(bodyResponse)
                    }

                    ServerStatusResponse.UNAUTHORIZED.status, ServerStatusResponse.VALIDATION_ERROR.status -> DataCallback.error(ServerStatusResponse.VALIDATION_ERROR.toString(), null)

                    else -> DataCallback.error(null, null)
                }

            } else {
                val errorResponse = gson.fromJson(error.string(), CredentialsResponse::class.java)  ?: throw NullPointerException("null cannot be cast to non-null type com.alriria.craftsmanclub.model.CredentialsResponse")

                when(errorResponse.status){
                    ServerStatusResponse.UNAUTHORIZED.status, ServerStatusResponse.VALIDATION_ERROR.status -> DataCallback.error(ServerStatusResponse.VALIDATION_ERROR.toString(), errorResponse)
                    else -> DataCallback.error(null, errorResponse)
                }

            }

        } catch (e: Throwable) {
            DataCallback.error(IOException("Error logging in", e).toString(), null)
        }
    }


    fun logout() {
    }
}

/*
 * Wraps LoginDataSource for email checks, login, registration and logout, and keeps the
 * credentials from the last successful login or registration in memory. login and registerUser run
 * on the dispatcher the caller passes and cache result.data only when the status is SUCCESS and
 * data is non-null; the DataCallback is returned unchanged either way. updateEnvironment saves the
 * new host, key and scratch-off URL to preferences, then hands the same AWSAPICall to the data
 * source's REST client.
 */
package com.alriria.craftsmanclub.repository

import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.model.AWSAPICall
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.model.Status
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class LoginRepository @Inject constructor(
        val appPreferences: AppPreference,
        val dataSource: LoginDataSource,
) {

    // in-memory cache of the loggedInUser object
    var user: CredentialsResponse? = null
        /**
         * Only setLoggedInUser and logout change the cache.
         */
        private set

    /**
     * Reflects only the in-memory cache, so a new instance reports false until a login or
     * registration succeeds.
     */
    val isLoggedIn: Boolean
        get() = user != null

    private fun setLoggedInUser(loggedInUser: CredentialsResponse) {
        this.user = loggedInUser
    }

    suspend fun checkEmailAvailability(email: String, defaultDispatcher: CoroutineDispatcher): Boolean = withContext(defaultDispatcher) {
        return@withContext dataSource.checkEmailAvailability(email.trim().lowercase(Locale.getDefault()))
    }

    suspend fun login(username: String, password: String, defaultDispatcher: CoroutineDispatcher): DataCallback<CredentialsResponse> = withContext(defaultDispatcher)  {
        // handle login
        val result = dataSource.login(username, password)
        // A failed login leaves any previously cached user in place.
        if (result.status == Status.SUCCESS && result.data != null) {
            setLoggedInUser(result.data)
        }
        return@withContext result
    }

    fun logout() {
        // The cache is cleared before the data source is told, so isLoggedIn is false even if
        // dataSource.logout throws.
        user = null
        dataSource.logout()
    }

    suspend fun registerUser(user: NewUser, defaultDispatcher: CoroutineDispatcher): DataCallback<CredentialsResponse> = withContext(defaultDispatcher)  {
        // handle registration
        val result = dataSource.registerUser(user)
        // As with login, a failed registration does not clear an earlier cached user.
        if (result.status == Status.SUCCESS && result.data != null) {
            setLoggedInUser(result.data)
        }
        return@withContext result
    }

    fun updateEnvironment(awsApi: AWSAPICall, scratchOffUrl: String) {
        appPreferences.updateEnv(
            awsApi.host,
            awsApi.awsXApiKey,
            scratchOffUrl
        )
        // Preferences are written first, then the live REST client is switched to the new
        // environment.
        dataSource.restApi.updateEnvironment(awsApi)
    }
}

/*
 * Holds the login screen's state: field checks post to their own LiveData streams, while
 * credential login and the Facebook, Google and Twitter handlers all publish to one loginResult
 * stream. Credential login runs in viewModelScope through the repository, and updateEnvironment
 * changes which backend configuration that repository uses. The form checks share two private
 * rules: the username must fully match Android's email pattern, and the password must reach a
 * minimum length. The checkbox choice is saved in the repository's preferences and read back
 * through checkBoxState.
 */
package com.alriria.craftsmanclub.ui.login

import android.util.Log
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult as FBLoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.AWSAPICall
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.LoginRepository
import com.alriria.craftsmanclub.utils.enums.ConsumerAppEnvironments
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {
    /**
     * Used through matches(), so the whole string must fit; a valid address with a trailing space
     * fails.
     */
    private var emailPattern: Pattern = Patterns.EMAIL_ADDRESS

    /**
     * Shared by validateCheckBox and verifyLoginForm. Each post is a fresh LoginFormState built
     * with one argument, so observers see either a checkbox result or an isDataValid result, never
     * both in one object.
     */
    private val _loginForm = MutableLiveData<LoginFormState>()
    val loginFormState: LiveData<LoginFormState> = _loginForm

    /**
     * Username and password errors have separate streams, so each field's error can update on its
     * own.
     */
    private val _loginUsername = MutableLiveData<LoginFormState>()
    val loginUsernameState: LiveData<LoginFormState> = _loginUsername

    private val _loginPassword = MutableLiveData<LoginFormState>()
    val loginPasswordState: LiveData<LoginFormState> = _loginPassword

    /**
     * Every login path ends here: success carries a LoggedInUserView, and failure carries a string
     * resource id.
     */
    private val _loginResult = MutableLiveData<LoginResult>()
    val loginResult: LiveData<LoginResult> = _loginResult


    /**
     * Reads the saved value on every access; validateCheckBox writes it.
     */
    val checkBoxState: Boolean
        get() = loginRepository.appPreferences.showCheckBoxIsChecked()

    fun login(username: String, password: String) {
        viewModelScope.launch {
            // The repository is given Dispatchers.IO for its work, and the coroutine is cancelled
            // with the ViewModel's scope.
            val loginDetails = loginRepository.login(username, password, Dispatchers.IO)
            // Both conditions are required, so a SUCCESS status with null data takes the error
            // branch. A missing identityId becomes an empty string.
            if (loginDetails.status == Status.SUCCESS && loginDetails.data != null) {
                _loginResult.postValue(
                    LoginResult(
                        success = LoggedInUserView(
                            loginDetails.data.data?.identityId
                                ?: ""
                        )
                    )
                )

            } else {
                // Pairs the fixed credentials-error resource with whatever message the repository
                // returned.
                _loginResult.postValue(
                    LoginResult(
                        error = R.string.Login_Text_ErrorCredentials,
                        message = loginDetails.message
                    )
                )
            }
        }
    }


    /**
     * Each branch reads three string resources for its environment. It builds an AWSAPICall from
     * the key, the URL and the activity's awsGlobalHeaders, then hands that call and the
     * scratch-off URL to the repository. The branches differ only in their resource ids.
     */
    fun updateEnvironment(environment: ConsumerAppEnvironments, appContext: LoginActivity) {
        when (environment) {
            ConsumerAppEnvironments.DEV -> {
                val appHeaderURL = appContext.getString(R.string.DEV_ENV_URL)
                val awsKey = appContext.getString(R.string.DEV_ENV_AWS_KEY)
                val scratchOffURL = appContext.getString(R.string.DEV_SCRATCH_OFF_URL)

                loginRepository.updateEnvironment(
                    AWSAPICall(awsKey, appHeaderURL, appContext.awsGlobalHeaders),
                    scratchOffURL
                )
            }
            ConsumerAppEnvironments.STAGE -> {
                val appHeaderURL = appContext.getString(R.string.STAGE_ENV_URL)
                val awsKey = appContext.getString(R.string.STAGE_ENV_AWS_KEY)
                val scratchOffURL = appContext.getString(R.string.STAGE_SCRATCH_OFF_URL)
                loginRepository.updateEnvironment(
                    AWSAPICall(awsKey, appHeaderURL, appContext.awsGlobalHeaders),
                    scratchOffURL
                )
            }
            ConsumerAppEnvironments.PROD -> {
                val appHeaderURL = appContext.getString(R.string.PROD_ENV_URL)
                val awsKey = appContext.getString(R.string.PROD_ENV_AWS_KEY)
                val scratchOffURL = appContext.getString(R.string.PROD_SCRATCH_OFF_URL)
                loginRepository.updateEnvironment(
                    AWSAPICall(awsKey, appHeaderURL, appContext.awsGlobalHeaders),
                    scratchOffURL
                )
            }
            else -> {}
        }
    }

    fun validateCheckBox(isChecked: Boolean) {
        // Saved before posting, so checkBoxState shows the new choice even if no one observes the
        // form state.
        loginRepository.appPreferences.saveCheckBoxState(isChecked)
        if (isChecked) {
            _loginForm.postValue(LoginFormState(checkboxError = null))
        } else {
            // Unchecked posts false, a Boolean. The field checks post a string resource id
            // instead.
            _loginForm.postValue(LoginFormState(checkboxError = false))
        }
    }

    fun validateEmail(email: String) {
        // An invalid email posts the invalid_username resource; a valid one posts null to clear
        // the error.
        if (!isUserNameValid(email)) {
            _loginUsername.postValue(LoginFormState(usernameError = R.string.invalid_username))
        } else {
            _loginUsername.postValue(LoginFormState(usernameError = null))
        }
    }

    fun validatePassword(password: String) {
        // Uses the same post-or-clear pattern, with the minimum-length rule.
        if (!isPasswordValid(password)) {
            _loginPassword.postValue(LoginFormState(passwordError = R.string.invalid_password))
        } else {
            _loginPassword.postValue(LoginFormState(passwordError = null))
        }
    }

    fun verifyLoginForm(username: String, password: String, isChecked: Boolean): Boolean {
        // All four must hold. A valid email with password "abcd" but an unchecked box returns
        // false and posts isDataValid=false. The returned value and the posted state always agree.
        return if (isUserNameValid(username) && !username.isBlank() && isPasswordValid(password) && isChecked) {
            _loginForm.postValue(LoginFormState(isDataValid = true))
            true
        } else {
            _loginForm.postValue(LoginFormState(isDataValid = false))
            false
        }
    }

    /**
     * Returns a new callback on each call. Cancel and error both map to the generic login_failed
     * resource.
     */
    fun handleFBSignInResult(): FacebookCallback<FBLoginResult> {
        return object : FacebookCallback<FBLoginResult> {
            override fun onSuccess(result: FBLoginResult?) {
                Log.d(
                    TAG,
                    "${result ?: "empty result"}"
                )
                Log.d(TAG, "FB Token obj:${result?.accessToken}")
                // The token is read here only to log whether it is present.
                val fbToken = result?.accessToken?.token
                // The raw token is a secret; only its presence is logged
                Log.d(TAG, "FB Token:${if (fbToken != null) "<redacted>" else null}")
                val fbUserId = result?.accessToken?.userId
                Log.d(TAG, "FB User Id:$fbUserId")
                // The success view is built from the access token's string form.
                _loginResult.postValue(
                    LoginResult(
                        success = LoggedInUserView(
                            "${result?.accessToken}"
                        )
                    )
                )

            }

            override fun onCancel() {
                Log.w(TAG, "signInResult:canceled=")

                _loginResult.postValue(LoginResult(error = R.string.login_failed))

            }

            override fun onError(error: FacebookException?) {
                Log.w(TAG, "signInResult: error =$error")

                _loginResult.postValue(LoginResult(error = R.string.login_failed))
            }
        }
    }

    fun handleGoogleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            // getResult with ApiException's class throws the task's failure as that exception,
            // which the catch below handles.
            val account = completedTask.getResult(ApiException::class.java)
            Log.d(TAG, account.toString())

            Log.d(TAG, "${account.email ?: "no email"}")
            Log.d(TAG, "${account.displayName ?: "no name"}")

            // The ID token is a secret; only its presence is logged
            Log.d(TAG, if (account.idToken == null) "no token" else "token received")

            // Uses the account email as the display value, or an empty string when there is none.
            _loginResult.postValue(
                LoginResult(
                    success = LoggedInUserView(
                        "${account.email ?: ""}"
                    )
                )
            )
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            // Every failure code maps to the same login_failed resource.
            _loginResult.postValue(LoginResult(error = R.string.login_failed))
        }
    }

    fun handleTWSignInResult(): Callback<TwitterSession> {
        return object : Callback<TwitterSession>() {
            /**
             * A null result or null session data gives an empty user name and is still posted as
             * success.
             */
            override fun success(result: Result<TwitterSession>?) {
                _loginResult.postValue(
                    LoginResult(
                        success = LoggedInUserView(
                            result?.data?.userName ?: ""
                        )
                    )
                )

            }

            override fun failure(exception: TwitterException?) {
                Log.w(TAG, "signInResult: error =$exception")

                // Twitter failures post the same generic error as the other providers.
                _loginResult.postValue(LoginResult(error = R.string.login_failed))

            }
        }
    }

    private fun isUserNameValid(username: String): Boolean {
        // Requires a full match, not a match on part of the string.
        return emailPattern.matcher(username).matches()
    }

    private fun isPasswordValid(password: String): Boolean {
        // The bound is inclusive: "abc" (length 3) fails and "abcd" (length 4) passes.
        return password.length >= PASSWORD_LENGTH
    }

    companion object {
        private const val TAG = "LoginViewModel"

        private const val EMAIL_REGEX =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"+
                    "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"

        /**
         * Minimum password length checked by isPasswordValid.
         */
        private const val PASSWORD_LENGTH = 4
    }
}

/*
 * Signs a user in with a username and password, alongside a terms-of-use checkbox, policy links,
 * registration, forgot-password and, outside prod and release builds, a backend environment
 * selector. onCreate wires text watchers, focus, click and check listeners to LoginViewModel,
 * which validates the form and performs the login. Its LiveData results return through
 * LoginStateObserver instances into the companion's extension functions, which set field errors,
 * the login button and the progress bar. A successful login starts an invitation-code
 * redeemed-status check: a redeemed account opens MainActivity as a fresh task, and any other
 * account opens the invitation code screen. The flags isInvalidEmail, isInvalidPassword and
 * isLoginButtonPressed are shared state between the watchers and those handlers.
 */
package com.alriria.craftsmanclub.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.facebook.CallbackManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.alriria.craftsmanclub.BuildConfig
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.afterTextChanged
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.CustomClickableSpan
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.registration.RegistrationActivity
import com.alriria.craftsmanclub.ui.registration.RegistrationViewModel
import com.alriria.craftsmanclub.ui.registration.RegistrationViewModelFactory
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeViewModel
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeViewModelFactory
import com.alriria.craftsmanclub.utils.enums.ConsumerAppEnvironments
import javax.inject.Inject

/**
 * Implements CustomClickableSpan.OnClickListener so the policy and terms spans in the checkbox
 * label can pass their URL back to onClick.
 */
class LoginActivity : AppCompatActivity(),CustomClickableSpan.OnClickListener {

    /**
     * The injected fields are filled by the application component at the start of onCreate, and
     * they must be set before the view model factories read them.
     */
    @Inject
    lateinit var appPreferences: AppPreference
    @Inject
    lateinit var restApiCall: RestApiCall

    @Inject
    lateinit var analytics: AnalyticsApi

    private lateinit var loginViewModel: LoginViewModel
    private lateinit var invitationCodeViewModel: InvitationCodeViewModel
    private lateinit var registrationActivity: RegistrationActivity

    /**
     * Set when a login starts and cleared when any login result arrives. While it is true, the
     * focus-loss handlers skip validation.
     */
    private var isLoginButtonPressed = false
    /**
     * Becomes true once a username error is shown. From then on, each username edit re-runs
     * validateEmail, so the error can clear as soon as the text becomes valid.
     */
    private var isInvalidEmail = false
    /**
     * Same role as isInvalidEmail, but for the password field and validatePassword.
     */
    private var isInvalidPassword = false
    /**
     * Non-null only when the launching intent carries a user under the registration extra key. It
     * is used only to prefill the fields.
     */
    private var currentUser: NewUser? = null
    lateinit var awsGlobalHeaders:HashMap<String,String>
    /**
     * Receives every activity result whose request code is not GOOGLE_SIGN_IN_RESPONSE.
     */
    private val fbSignInCallback: CallbackManager = CallbackManager.Factory.create()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CraftsmanClubApplication)
            .component
            .inject(this)
        awsGlobalHeaders = (applicationContext as CraftsmanClubApplication).globalHeaders
        setContentView(R.layout.activity_login)

        intent.extras?.let { extra ->
            currentUser =
                extra.getParcelable("com.alriria.consumer.app.ui.registration.REGISTRATION_SCREEN_USER")
        }

        // Only non-empty values are prefilled. For example, a user with username "a" and a null
        // password fills the username only.
        currentUser?.let { user ->
            if (!user.username.isNullOrEmpty()) {
                findViewById<TextInputLayout>(R.id.username).editText?.setText(user.username)
            }

            if (!user.password.isNullOrEmpty()) {
                findViewById<TextInputLayout>(R.id.password).editText?.setText(user.password)
            }
        }

        // ViewModelProvider keeps one LoginViewModel per activity scope, so the factory builds it
        // only when none exists yet.
        val factory = LoginViewModelFactory(appPreferences, restApiCall)
        loginViewModel = ViewModelProvider(this, factory)
            .get(LoginViewModel::class.java)

        // The checkbox and its label are shown only while the view model's checkBoxState is false.
        if (loginViewModel.checkBoxState) {
            findViewById<AppCompatCheckBox>(R.id.tou_checkbox).visibility = View.GONE
            findViewById<TextView>(R.id.tou_label).visibility = View.GONE

        } else {
            findViewById<AppCompatCheckBox>(R.id.tou_checkbox).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tou_label).visibility = View.VISIBLE
        }

        // Each LiveData gets its own LoginStateObserver, told apart by the index passed alongside
        // the activity.
        loginViewModel.loginFormState.observe(this, LoginStateObserver(this, 0))
        loginViewModel.loginUsernameState.observe(this, LoginStateObserver(this, 1))
        loginViewModel.loginPasswordState.observe(this, LoginStateObserver(this, 2))

        // A RegistrationActivity object is built directly and handed a RegistrationViewModel
        // scoped to this activity.
        registrationActivity = RegistrationActivity()
        val registrationViewModel = ViewModelProvider(this, RegistrationViewModelFactory(appPreferences, restApiCall))
            .get(RegistrationViewModel::class.java)
        registrationActivity.registrationViewModel = registrationViewModel

        loginViewModel.loginResult.observe(this, LoginStateObserver(this, 3))

        // Every username edit re-evaluates the whole form with the current password and checkbox
        // state, so the login button follows both fields.
        findViewById<TextInputLayout>(R.id.username).editText?.afterTextChanged {
            loginViewModel.verifyLoginForm(
                findViewById<TextInputLayout>(R.id.username).editText?.text.toString(),
                findViewById<TextInputLayout>(R.id.password).editText?.text.toString(),
                loginViewModel.checkBoxState
            )

            // Live email validation runs only after an error has been shown. A field that has not
            // been rejected yet is checked on focus loss instead.
            if (isInvalidEmail) {
                loginViewModel.validateEmail(findViewById<TextInputLayout>(R.id.username).editText?.text.toString())
            }
        }
        findViewById<TextInputLayout>(R.id.username).editText?.onFocusChangeListener = LoginFocusListener(this, 0)
        findViewById<AppCompatCheckBox>(R.id.tou_checkbox).setOnCheckedChangeListener(LoginCheckedChangeListener(this))

        findViewById<TextInputLayout>(R.id.password).editText?.afterTextChanged {
            loginViewModel.verifyLoginForm(
                findViewById<TextInputLayout>(R.id.username).editText?.text.toString(),
                findViewById<TextInputLayout>(R.id.password).editText?.text.toString(),
                loginViewModel.checkBoxState
            )

            if (isInvalidPassword) {
                loginViewModel.validatePassword(findViewById<TextInputLayout>(R.id.password).editText?.text.toString())
            }
        }

        findViewById<TextInputLayout>(R.id.password).editText?.onFocusChangeListener = LoginFocusListener(this, 1)

        // The keyboard's Done action validates both the form and the password. Returning false
        // leaves the event unconsumed, so the default IME handling still runs.
        findViewById<TextInputLayout>(R.id.password).editText?.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    loginViewModel.verifyLoginForm(
                        findViewById<TextInputLayout>(R.id.username).editText?.text.toString(),
                        findViewById<TextInputLayout>(R.id.password).editText?.text.toString(),
                        loginViewModel.checkBoxState
                    )
                    loginViewModel.validatePassword(findViewById<TextInputLayout>(R.id.password).editText?.text.toString())
                }
            }
            false
        }


        findViewById<AppCompatButton>(R.id.login).setOnClickListener(LoginClickListener(this, 2))

        findViewById<TextView>(R.id.btn_forgot_pass).setOnClickListener(LoginClickListener(this, 3))

        // The label is a formatted template holding the privacy-policy and terms names. Each name
        // is later located inside the formatted text to attach its link span.
        val appName = getString(R.string.Registration_Label_PP_Text)
        val termsOfUseName = getString(R.string.Registration_Label_TOU_Text)
        val tvTOUPPLabelText = getString(R.string.Registration_Label_PP_TOU_Text, appName, termsOfUseName)
        val spannableStringBuilder: SpannableString = SpannableString(tvTOUPPLabelText)

        val privacyPolicy =
            CustomClickableSpan(
                getString(R.string.Registration_Label_PP_Text),
                "https://www.corporate.example/privacy-policy",
                ContextCompat.getColor(this, R.color.registration_signin_text_color),
                this
            )
        // The search is case-sensitive, because ignoreCase is false, and starts at index 0. If the
        // name begins at index 7 and is 14 characters long, the span covers [7, 21). The formatted
        // text must contain the exact name for the range to be valid.
        var startIndexOfLink = tvTOUPPLabelText.indexOf(privacyPolicy.string, 0, false)
        spannableStringBuilder.setSpan(
            privacyPolicy,
            startIndexOfLink,
            startIndexOfLink + privacyPolicy.string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val termsOfUse =
            CustomClickableSpan(
                getString(R.string.Registration_Label_TOU_Text),
                "https://www.brand.example/terms-of-use",
                ContextCompat.getColor(this, R.color.registration_signin_text_color),
                this
            )
        // startIndexOfLink is reused. Because the search restarts at 0, it finds the first
        // occurrence of the terms name.
        startIndexOfLink = tvTOUPPLabelText.indexOf(termsOfUse.string, 0, false)
        spannableStringBuilder.setSpan(
            termsOfUse,
            startIndexOfLink,
            startIndexOfLink + termsOfUse.string.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        findViewById<TextView>(R.id.tou_label).text = spannableStringBuilder
        // LinkMovementMethod is what routes taps on the text to the clickable spans. Without it
        // the spans only draw.
        findViewById<TextView>(R.id.tou_label).movementMethod = LinkMovementMethod.getInstance()

        findViewById<LinearLayout>(R.id.signup_container).setOnClickListener(LoginClickListener(this, 0))

        // The environment selector is only offered outside prod and release builds
        val isProdFlavor = BuildConfig.BUILD_TYPE == "prod" || BuildConfig.BUILD_TYPE == "release"
        var envSelector = findViewById<RadioGroup>(R.id.env_selector)
        // Prod and release builds hide the selector and force the PROD environment on every
        // launch.
        if (isProdFlavor) {
            envSelector.visibility = View.GONE
            loginViewModel.updateEnvironment(ConsumerAppEnvironments.PROD, this)
        } else {
            envSelector.visibility = View.VISIBLE

            // Restores the saved environment by clicking a child of the group: child 0 matches the
            // dev key, 1 the stage key and 2 the prod key. A stored value matching none of them
            // leaves every button unchecked.
            when (appPreferences.getCurrentSMEnv()) {
                this.getString(R.string.DEV_ENV_AWS_KEY) -> envSelector.getChildAt(0).performClick()
                this.getString(R.string.STAGE_ENV_AWS_KEY) -> envSelector.getChildAt(1).performClick()
                this.getString(R.string.PROD_ENV_AWS_KEY) -> envSelector.getChildAt(2).performClick()
            }

        }

        findViewById<ImageButton>(R.id.btn_back).setOnClickListener(LoginClickListener(this, 1))

        // Focus starts on the username, so its first focus loss can trigger
        // onUsernameFocusChanged.
        findViewById<TextInputLayout>(R.id.username).editText?.requestFocus()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 100 means a Google sign-in result, which is parsed into a Task and passed
        // to the view model.
        if (requestCode == GOOGLE_SIGN_IN_RESPONSE) {
            Log.d(TAG, data.toString())
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            loginViewModel.handleGoogleSignInResult(task)
        } else {
            fbSignInCallback.onActivityResult(requestCode,resultCode,data)
        }
    }

    /**
     * Radio-button click handler that maps each button id to an environment. Only a checked button
     * updates the environment, and views that are not RadioButtons are ignored.
     */
    fun onEnvSelectorClicked(view: View) {
        if (view is RadioButton) {
            // Is the button now checked?
            val checked = view.isChecked
            when (view.getId()) {
                R.id.stage_env_button -> {
                    if (checked) {
                        loginViewModel.updateEnvironment(ConsumerAppEnvironments.STAGE, this)
                    }
                }
                R.id.dev_env_button -> {
                    if (checked) {
                        loginViewModel.updateEnvironment(ConsumerAppEnvironments.DEV, this)
                    }
                }
                R.id.prod_env_button -> {
                    if (checked) {
                        loginViewModel.updateEnvironment(ConsumerAppEnvironments.PROD, this)
                    }
                }

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Plays the slide animation after the activity has begun finishing.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Re-enables the fields and then disables the login button again. The button stays off until a
     * later form-state update turns it back on. The snackbar is restyled with the error
     * background, white text and an exclamation icon.
     */
    private fun showLoginFailed(@StringRes errorString: Int) {
        enableLoginForm(true)
        findViewById<AppCompatButton>(R.id.login).isEnabled = false

        val snack = Snackbar.make(
            findViewById<ConstraintLayout>(R.id.container),
            errorString,
            Snackbar.LENGTH_SHORT
        )
        val snackView = snack.view
        snackView.setBackgroundColor(ContextCompat.getColor(this, R.color.input_text_layout_box_error_color))
        val textView = snackView.findViewById<TextView>(R.id.snackbar_text)
        textView.setTextColor(ContextCompat.getColor(this, R.color.white))
        textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_red_exclamation_mark, 0, 0, 0)
        textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.margin_10)
        snack.show()
    }

    private fun updateUiWithUser() {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK makes MainActivity the only activity in a new task, so
        // back cannot return to the login screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)

    }

    /**
     * Toggles the button and both input layouts together. A login turns them off, and a failure
     * turns them back on.
     */
    private fun enableLoginForm(status: Boolean) {
        findViewById<AppCompatButton>(R.id.login).isEnabled = status
        findViewById<TextInputLayout>(R.id.username).isEnabled = status
        findViewById<TextInputLayout>(R.id.password).isEnabled = status
    }


    /**
     * Runs after each successful login. It fetches the InvitationCodeViewModel, observes
     * redeemedStatus and then starts the status check, whose result ends in
     * onRedeemedStatusChanged.
     */
    private fun validateInvitationCode() {
        invitationCodeViewModel = ViewModelProvider(this, InvitationCodeViewModelFactory(appPreferences,
            restApiCall
        )).get(InvitationCodeViewModel::class.java)
        invitationCodeViewModel.redeemedStatus
            .observe(this, LoginStateObserver(this, 4))
        invitationCodeViewModel.checkAccountRedeemCodeStatus()
    }

    /**
     * finish removes the login screen, so back from the invitation code screen does not return
     * here.
     */
    private fun goToInvitationCodeScreen()   {
        startActivity(Intent(this, InvitationCodeActivity::class.java))
        finish()
    }

    /**
     * Called by the policy and terms spans. It opens their URL with an ACTION_VIEW intent.
     */
    override fun onClick(url: String) {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        startActivity(intent)
    }


    /**
     * Detaches the username focus listener, the checkbox listener and the login click listener
     * from their views.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<TextInputLayout>(R.id.username).editText?.onFocusChangeListener = null
        findViewById<AppCompatCheckBox>(R.id.tou_checkbox).setOnCheckedChangeListener(null)
        findViewById<AppCompatButton>(R.id.login).setOnClickListener(null)
    }

    companion object {
        /**
         * Request code that onActivityResult compares against to tell Google sign-in results apart
         * from Facebook ones.
         */
        private const val GOOGLE_SIGN_IN_RESPONSE = 100

        @JvmStatic
        fun LoginActivity.onUsernameFocusChanged(view: View, hasFocus: Boolean) {
            // Runs only when focus leaves the field and no login is in progress. It validates the
            // whole form first and then the email alone.
            if (!hasFocus && !isLoginButtonPressed) {
                loginViewModel.verifyLoginForm(
                    findViewById<TextInputLayout>(R.id.username).editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.password).editText?.text.toString(),
                    loginViewModel.checkBoxState
                )
                loginViewModel.validateEmail(findViewById<TextInputLayout>(R.id.username).editText?.text.toString())
            }
        }

        @JvmStatic
        fun LoginActivity.onPasswordFocusChanged(view: View, hasFocus: Boolean) {
            // Same guard as the username handler, but the password is validated before the whole
            // form.
            if (!hasFocus && !isLoginButtonPressed) {
                loginViewModel.validatePassword(findViewById<TextInputLayout>(R.id.password).editText?.text.toString())
                loginViewModel.verifyLoginForm(
                    findViewById<TextInputLayout>(R.id.username).editText?.text.toString(),
                    findViewById<TextInputLayout>(R.id.password).editText?.text.toString(),
                    loginViewModel.checkBoxState
                )
            }
        }

        @JvmStatic
        fun LoginActivity.onTouCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
            // The checkbox value goes to the view model first. The form check then uses the view
            // model's checkBoxState while the checkbox is visible, and the raw isChecked value
            // while it is hidden.
            loginViewModel.validateCheckBox(isChecked)
            loginViewModel.verifyLoginForm(
                findViewById<TextInputLayout>(R.id.username).editText?.text.toString(),
                findViewById<TextInputLayout>(R.id.password).editText?.text.toString(),
                if (findViewById<AppCompatCheckBox>(R.id.tou_checkbox).visibility != View.GONE) loginViewModel.checkBoxState
                else isChecked
            )
        }

        @JvmStatic
        fun LoginActivity.onLoginClicked(view: View) {
            // Setting the flag first means the focus loss caused by the click does not re-run
            // validation. The form stays disabled until handleLoginResult either shows a failure
            // or moves on.
            isLoginButtonPressed = true
            findViewById<ProgressBar>(R.id.loading).visibility = View.VISIBLE
            loginViewModel.login(findViewById<TextInputLayout>(R.id.username).editText?.text.toString(),
                findViewById<TextInputLayout>(R.id.password).editText?.text.toString())
            enableLoginForm(false)
        }

        @JvmStatic
        fun LoginActivity.openForgotPassword(view: View) {
           // Opens the forgot-password page in whatever app handles ACTION_VIEW for that URL.
           val intent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("https://www.brand.example/forgot-password")
            }
            startActivity(intent)
        }

        @JvmStatic
        fun LoginActivity.openRegistration(view: View) {
            // The login screen stays on the back stack, and the slide animation mirrors the one
            // used in onBackPressed.
            startActivity(Intent(this, RegistrationActivity::class.java))
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun LoginActivity.onBackClicked(view: View) {
            onBackPressed()
        }
        private const val TAG = "LoginActivity"

        @JvmStatic
        fun LoginActivity.updateLoginButtonState(loginFormState: LoginFormState?) {
            // A null state is ignored and leaves the button as it is. Otherwise, the button is
            // enabled exactly when isDataValid is true.
            if (loginFormState == null) {
                return
            }
            findViewById<AppCompatButton>(R.id.login).isEnabled = loginFormState.isDataValid
        }

        @JvmStatic
        fun LoginActivity.showUsernameError(loginFormState: LoginFormState?) {
            if (loginFormState == null) {
                return
            }

            // A non-null string resource id shows that message and arms live email validation. A
            // null id clears the error and disarms it.
            loginFormState.usernameError.let { field ->
                if (field != null) {
                    findViewById<TextInputLayout>(R.id.username).error = getString(field)
                    isInvalidEmail = true
                } else {
                    findViewById<TextInputLayout>(R.id.username).error = null
                    isInvalidEmail = false
                }
            }
        }

        @JvmStatic
        fun LoginActivity.showPasswordError(loginFormState: LoginFormState?) {
            if (loginFormState == null) {
                return
            }

            // Mirrors showUsernameError for the password field and isInvalidPassword.
            loginFormState.passwordError.let { field ->
                if (field != null) {
                    findViewById<TextInputLayout>(R.id.password).error = getString(field)
                    isInvalidPassword = true
                } else {
                    findViewById<TextInputLayout>(R.id.password).error = null
                    isInvalidPassword = false
                }
            }
        }

        @JvmStatic
        fun LoginActivity.handleLoginResult(loginResult: LoginResult?) {
            // The flag is cleared before the null check, so even a null result re-enables
            // focus-loss validation. The progress bar, however, is hidden only for a non-null
            // result.
            isLoginButtonPressed = false

            if (loginResult == null) {
                return
            }

            findViewById<ProgressBar>(R.id.loading).visibility = View.GONE
            // A failure logs login_failed with the result's message and then shows the error
            // snackbar.
            if (loginResult.error != null) {
                val event =  Bundle().apply {
                    putString(AnalyticsConstants.ErrorMetadata.error_message.toString(), loginResult.message)
                }
                analytics.logEvent(AnalyticsConstants.Events.login_failed,event)
                showLoginFailed(loginResult.error)
            }
            // Error and success are checked separately, so a result carrying both would run both
            // branches.
            if (loginResult.success != null) {
                validateInvitationCode()
                analytics.logEvent(AnalyticsConstants.Events.login_success,null)

            }
            // RESULT_OK is set for any non-null result, whether the login succeeded or failed.
            setResult(Activity.RESULT_OK)

        }

        @JvmStatic
        fun LoginActivity.onRedeemedStatusChanged(redeemed: Boolean) {
            // A redeemed account records the activation in preferences and opens MainActivity. Any
            // other account is sent to the invitation code screen, and this activity finishes.
            if (redeemed) {
                appPreferences.setInvitationCodeActivated(true)
                updateUiWithUser()
            } else {
                goToInvitationCodeScreen()
            }
        }
    }
}

/*
 * Drives a multi-step sign-up screen whose form pages live in a navigation host, while a
 * RegistrationViewModel holds the form state and performs the registration. In onCreate the
 * activity injects its dependencies, builds the view model from them, and registers an observer on
 * each of four view-model streams. The companion extension functions then react to the values
 * those streams carry: form-step progress, whether the form is enabled, the final registration
 * result, and analytics error codes. A destination listener and a click handler decide when the
 * sign-in link is visible and where it leads for each step.
 */
package com.alriria.craftsmanclub.ui.registration

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants.ErrorMetadata
import com.alriria.craftsmanclub.analytics.AnalyticsConstants.Events
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.ui.login.LoginActivity
import com.alriria.craftsmanclub.ui.registration.RegistrationViewModel.RegistrationFormProgress
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity
import javax.inject.Inject

class RegistrationActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate through ViewModelProvider, so any access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var registrationViewModel: RegistrationViewModel
    /**
     * The three injected fields are filled by the application component in onCreate, which must
     * happen before the view-model factory reads them.
     */
    @Inject
    lateinit var restApiCall: RestApiCall
    @Inject
    lateinit var appPreferences: AppPreference
    @Inject
    lateinit var analytics: AnalyticsApi

    /**
     * Shows the spinner before registration starts; it is hidden again only when a non-null result
     * reaches onRegistrationResult.
     */
    fun createNewUser() {
        findViewById<CircularProgressIndicator>(R.id.loading).visibility = View.VISIBLE
        registrationViewModel.registerNewUser()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after super so this slide pair replaces the default exit animation, mirroring the
        // pair used when the login screen is opened.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    companion object {
        /**
         * Intent extra key under which the view model's currentUser is passed to LoginActivity.
         */
        const val REGISTRATION_SCREEN_USER = "com.alriria.consumer.app.ui.registration.REGISTRATION_SCREEN_USER"

        @JvmStatic
        fun RegistrationActivity.onRegistrationAnalyticsError(map: Map<Int, Int>) {
            // Only the first key in the map's iteration order is reported; an empty map logs
            // nothing.
            val errorCode = map.keys.firstOrNull()
            if (errorCode != null) {
                val errorMessageId = map[errorCode]
                // A code with no message id is still logged with an empty message, so {404: null}
                // sends code "404" and message "".
                val errorMessage = errorMessageId?.let { getString(it) } ?: ""
                val parameters = Bundle().apply {
                    putString(ErrorMetadata.error_code.toString(), errorCode.toString())
                    putString(ErrorMetadata.error_message.toString(), errorMessage)
                }
                analytics.logEvent(Events.signup_phone_create_failure, parameters)
            }
        }

        @JvmStatic
        fun RegistrationActivity.onRegistrationResult(registrationResult: RegistrationResult?) {
            // A null value returns before the spinner is hidden, so the spinner stays visible.
            val registrationResult = registrationResult ?: return

            findViewById<CircularProgressIndicator>(R.id.loading).visibility = View.GONE
            // Error and success are checked separately, so a result carrying both would re-enable
            // the form, show the toast and then leave the screen.
            if (registrationResult.error != null) {
                enableRegistrationForm(true)
                Toast.makeText(applicationContext, registrationResult.error, Toast.LENGTH_SHORT).show()
            }
            if (registrationResult.success != null) {
                analytics.logEvent(Events.signup_phone_create_success)
                val intent = Intent(this, InvitationCodeActivity::class.java)
                intent.putExtra("SHOW_ACCOUNT_CREATED_TOAST", true)
                startActivity(intent)
                // Finishing removes the form from the back stack once the invitation screen has
                // been started.
                finish()
            }
        }

        @JvmStatic
        fun RegistrationActivity.onFormEnabledChanged(enabled: Boolean?) {
            val enabled = enabled ?: return
            enableRegistrationForm(enabled)
        }

        @JvmStatic
        fun RegistrationActivity.onFormProgressChanged(progress: RegistrationFormProgress?) {
            progress ?: return

            val progressBar = findViewById<LinearProgressIndicator>(R.id.registration_progress_bar)
            // Each step maps to a fixed percentage and is animated from the bar's current value.
            // Moving from EMAIL_SCREEN (25) to PASSWORD_SCREEN animates 25 to 50; returning to
            // USER_NAME_SCREEN animates back down to 0.
            when (progress) {
                RegistrationFormProgress.USER_NAME_SCREEN -> animateProgressBar(progressBar.progress, 0)

                RegistrationFormProgress.EMAIL_SCREEN -> animateProgressBar(progressBar.progress, 25)

                RegistrationFormProgress.PASSWORD_SCREEN -> animateProgressBar(progressBar.progress, 50)

                RegistrationFormProgress.MOBILE_NUMBER_SCREEN -> animateProgressBar(progressBar.progress, 75)

                RegistrationFormProgress.DONE -> animateProgressBar(progressBar.progress, 100)
                else -> Unit
            }
        }
    }

    private fun animateProgressBar(from: Int, to: Int) {
        // Skipping equal values avoids starting an animation when the same step is emitted again.
        if (from != to) {
            // The animator calls the bar's setProgress through reflection on each frame, stepping
            // linearly from `from` to `to` over 1000 ms.
            val progressAnimator = ObjectAnimator.ofInt(
                findViewById<LinearProgressIndicator>(R.id.registration_progress_bar),
                "progress",
                from,
                to
            ).apply {
                duration = 1000
                interpolator = LinearInterpolator()
            }
            progressAnimator.start()
        }
    }

    private fun enableRegistrationForm(enabled: Boolean) {
        // Toggles the enabled flag on the sign-in link, the form host and the back arrow together,
        // so all three follow the same state.
        findViewById<LinearLayout>(R.id.signin_container).isEnabled = enabled
        findViewById<FragmentContainerView>(R.id.registration_nav_host_fragment).isEnabled = enabled
        findViewById<ImageButton>(R.id.back_arrow).isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CraftsmanClubApplication).component.inject(this)
        // The layout must be set before the nav host fragment can be looked up by its container
        // id.
        setContentView(R.layout.activity_registration)

        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.registration_nav_host_fragment) as NavHostFragment

        registrationViewModel = ViewModelProvider(
            this, RegistrationViewModelFactory(
                appPreferences,
                restApiCall
            )
        )
            .get(RegistrationViewModel::class.java)
        // Each stream is given an observer built from this activity and a distinct index from 0 to
        // 3.
        registrationViewModel.formProgress.observe(this, RegistrationActivityObserver(this, 0))
        registrationViewModel.enableFormObservable.observe(this, RegistrationActivityObserver(this, 1))
        findViewById<ImageButton>(R.id.back_arrow).setOnClickListener { onBackPressed() }
        findViewById<LinearLayout>(R.id.signin_container).setOnClickListener { view ->
            onSignInContainerClicked(navHostFragment, view)
        }
        registrationViewModel.registrationResult.observe(this, RegistrationActivityObserver(this, 2))
        registrationViewModel.registrationAnalyticsError.observe(this, RegistrationActivityObserver(this, 3))
        // The sign-in link appears only on the name and email steps. INVISIBLE, unlike GONE, keeps
        // its layout space, so the layout does not shift between steps.
        navHostFragment.navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {

                R.id.whatsYourNameFragment -> {
                    findViewById<LinearLayout>(R.id.signin_container).visibility = View.VISIBLE

                }
                R.id.whatsYourEmailFragment -> {
                    findViewById<LinearLayout>(R.id.signin_container).visibility = View.VISIBLE

                }
                else -> {
                    findViewById<LinearLayout>(R.id.signin_container).visibility = View.INVISIBLE

                }
            }
        }
    }

    private fun RegistrationActivity.onSignInContainerClicked(navHostFragment: NavHostFragment, view: View) {
        val navController = navHostFragment.navController
        val currentDestination = navController.currentDestination
        // On the first two steps the link opens LoginActivity directly, carrying the partly filled
        // user. The later steps navigate through their nav-graph actions, and a null or unknown
        // destination falls back to the name step's action.
        when (currentDestination?.id) {
            R.id.whatsYourNameFragment -> {
                analytics.logEvent(Events.signup_name_signin)
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    putExtra(REGISTRATION_SCREEN_USER, registrationViewModel.currentUser)
                })
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            R.id.whatsYourEmailFragment -> {
                analytics.logEvent(Events.signup_email_signin)
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    putExtra(REGISTRATION_SCREEN_USER, registrationViewModel.currentUser)
                })
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
            R.id.userPasswordFragment -> {
                navController.navigate(R.id.action_userPasswordFragment_to_loginActivity)
            }
            R.id.userMobileNumberFragment -> {
                navController.navigate(R.id.action_userMobileNumberFragment_to_loginActivity)
            }
            else -> {
                navController.navigate(R.id.action_whatsYourNameFragment_to_loginActivity)
            }
        }
    }
}

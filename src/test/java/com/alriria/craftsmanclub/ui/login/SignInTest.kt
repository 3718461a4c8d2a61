/*
 * Exercises sign-in from LoginActivity against the StandInBackend rule. It covers where a
 * successful login leads depending on the account's invite-code status, the message for a wrong
 * password, the forgot-password link, the environment switch, a canceled Google result and the
 * refresh of an expired session. open builds the activity and repoints the backend at it before
 * any request is made. signIn fills the whole form and taps login. nextScreen waits for a started
 * activity and consumes it.
 */
package com.alriria.craftsmanclub.ui.login

import android.app.Activity
import android.content.Intent
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.model.InviteCodeStatus
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.InvitationCodeRepository
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity
import com.alriria.craftsmanclub.waitUntil
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backend = StandInBackend()

    private fun open(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { backend.repoint(it) }

    private fun signIn(email: String, password: String): LoginActivity {
        val activity = open()
        activity.findViewById<TextInputLayout>(R.id.username).editText!!.setText(email)
        activity.findViewById<TextInputLayout>(R.id.password).editText!!.setText(password)
        activity.findViewById<CheckBox>(R.id.tou_checkbox).isChecked = true
        val login = activity.findViewById<AppCompatButton>(R.id.login)
        // The button enables only after validation has run on the looper, so the test waits
        // instead of clicking straight away.
        waitUntil { login.isEnabled }
        login.performClick()
        return activity
    }

    private fun nextScreen(activity: LoginActivity): String? {
        // peekNextStartedActivity leaves the queue untouched for the wait, and the
        // nextStartedActivity call below then removes the entry it returns.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    @Test
    fun redeemedAccountSignsInToMain() {
        assertEquals(MainActivity::class.java.name, nextScreen(signIn("demo@example.com", "Password1")))
    }

    @Test
    fun accountWithoutRedeemedCodeSignsInToInvitationCode() {
        val app = RuntimeEnvironment.getApplication()
        val activity = open()
        val user = NewUser().apply {
            firstName = "Ada"; lastName = "Lane"; username = "ada@example.com"; password = "Secret12"; phone = "+15555550100"
        }
        // Registers through the app's own LoginDataSource, which leaves the new user stored as the
        // session. Clearing the session afterwards makes the sign-in below start from signed out.
        LoginDataSource(activity.restApiCall, activity.appPreferences).registerUser(user)
        AppPreferenceImpl(app).clearSessionData()

        val signedIn = signIn("ada@example.com", "Secret12")
        // The freshly registered account has not redeemed an invitation code, so signing in leads
        // to InvitationCodeActivity instead of MainActivity.
        assertEquals(InvitationCodeActivity::class.java.name, nextScreen(signedIn))
    }

    @Test
    fun wrongPasswordShowsTheCredentialsError() {
        val activity = signIn("demo@example.com", "Wrong-password")
        // The snackbar's text view exists only once the snackbar is shown, so its appearance marks
        // the failed answer.
        waitUntil { activity.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals(activity.getString(R.string.Login_Text_ErrorCredentials), activity.findViewById<TextView>(R.id.snackbar_text).text.toString())
        // After a failed login the button is disabled again, no screen has been started and no
        // active user is stored.
        assertFalse(activity.findViewById<AppCompatButton>(R.id.login).isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(AppPreferenceImpl(activity).activeUser)
    }

    @Test
    fun forgotPasswordOpensThePageAndTheEnvironmentSwitchStoresTheChoice() {
        val activity = open()
        activity.findViewById<TextView>(R.id.btn_forgot_pass).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://www.brand.example/forgot-password", intent.dataString)

        activity.findViewById<RadioButton>(R.id.stage_env_button).performClick()
        // Tapping the stage radio button immediately stores that environment's key in the
        // preferences.
        assertEquals(activity.getString(R.string.STAGE_ENV_AWS_KEY), AppPreferenceImpl(activity).getCurrentSMEnv())
    }

    @Test
    fun failedGoogleSignInResultShowsLoginFailed() {
        val activity = open()
        // onActivityResult is not public, so reflection calls it with request code 100,
        // RESULT_CANCELED and no data intent. The activity answers that combination with
        // login_failed.
        ReflectionHelpers.callInstanceMethod<Unit>(
            activity, "onActivityResult", ClassParameter.from(Int::class.java, 100),
            ClassParameter.from(Int::class.java, Activity.RESULT_CANCELED), ClassParameter.from(Intent::class.java, null)
        )
        waitUntil { activity.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals(activity.getString(R.string.login_failed), activity.findViewById<TextView>(R.id.snackbar_text).text.toString())
    }

    @Test
    fun expiredSessionIsRefreshedAndTheRequestRetried() {
        val activity = open()
        // Signing in and then expiring the sessions makes the repository's first request fail on
        // the session. A SUCCESS with REDEEMED status can then come only from a refresh followed
        // by a retry.
        backend.signIn()
        backend.server.expireSessions()
        // runBlocking holds the test until the suspend call finishes on Dispatchers.IO.
        val result = runBlocking {
            InvitationCodeRepository(activity.restApiCall, activity.appPreferences, Dispatchers.IO).checkAccountRedeemCodeStatus()
        }
        assertEquals(Status.SUCCESS, result.status)
        assertEquals(InviteCodeStatus.REDEEMED.status, result.data!!.data.status)
    }
}

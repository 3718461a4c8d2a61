/*
 * Walks through the four registration steps in RegistrationActivity (name, email, password, phone)
 * against the StandInBackend rule. It also calls the view model's validators directly and turns
 * the backend's register errors into toast messages. The type, click and LiveData.now helpers idle
 * the main looper after each action so results are in place before asserting. toEmailStep and
 * toPasswordStep chain the earlier steps for tests that start further in.
 */
package com.alriria.craftsmanclub.ui.registration

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import androidx.lifecycle.LiveData
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.ui.login.LoginActivity
import com.alriria.craftsmanclub.ui.verificationcode.InvitationCodeActivity
import com.alriria.craftsmanclub.waitUntil
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Built lazily, so the activity is created when a test first uses it, while the backend rule
     * is running, rather than when the test instance is constructed.
     */
    private val activity by lazy { Robolectric.buildActivity(RegistrationActivity::class.java).setup().get() }
    /**
     * A getter, so the view model is read from the activity each time and the lazy activity is
     * built on first use.
     */
    private val model get() = activity.registrationViewModel

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun field(id: Int) = activity.findViewById<TextInputLayout>(id)
    private fun type(id: Int, text: String) = field(id).editText!!.setText(text).also { idle() }
    private fun click(id: Int) = activity.findViewById<View>(id).performClick().also { idle() }
    /**
     * Idles first so posted values land, then reads the value; the !! throws if the LiveData has
     * never been set.
     */
    private fun <T> LiveData<T>.now(): T = idle().let { value!! }

    private fun toEmailStep(email: String) {
        type(R.id.firstName, "Ada")
        type(R.id.lastName, "Lovelace")
        click(R.id.continue_to_email)
        type(R.id.email, email)
        // The Done action on the email field starts the email check. The next button enables only
        // after the backend answers.
        field(R.id.email).editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    private fun toPasswordStep() {
        toEmailStep("ada@example.com")
        waitUntil { activity.findViewById<View>(R.id.continue_to_password).isEnabled }
        click(R.id.continue_to_password)
    }

    @Test
    fun registersInFourStepsAndOpensInvitationCode() {
        toPasswordStep()
        type(R.id.password, "Password1")
        type(R.id.repeat_password, "Password1")
        click(R.id.continue_to_phone)
        // The one-second clock advance lets the step change finish before the progress bar is
        // read. 75 is the value after three of the four steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(75, activity.findViewById<LinearProgressIndicator>(R.id.registration_progress_bar).progress)
        type(R.id.phone, "+1 5551234567")
        activity.findViewById<CheckBox>(R.id.pp_tou_checkbox).isChecked = true
        idle()
        click(R.id.create_account)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(InvitationCodeActivity::class.java.name, next.component?.className)
        // The extra asks InvitationCodeActivity to show its account-created message.
        assertTrue(next.getBooleanExtra(InvitationCodeActivity.SHOW_ACCOUNT_CREATED_MESSAGE, false))
    }

    @Test
    fun takenEmailLinksToSignInWithItAndLaterStepsNavigateThere() {
        toEmailStep("demo@example.com")
        // The enable-form and form-state answers arrive as separate events: wait for both.
        waitUntil { activity.findViewById<View>(R.id.email_taken_error_container).visibility == View.VISIBLE &&
            !activity.findViewById<View>(R.id.continue_to_password).isEnabled }
        assertEquals(activity.getString(R.string.existing_account), field(R.id.email).error)
        click(R.id.email_taken_error_container)
        val intent = shadowOf(activity).nextStartedActivity
        // The taken email travels to sign-in inside a NewUser parcelable. A LoginActivity built
        // from that same intent shows it in its username field.
        val user = intent.getParcelableExtra<NewUser>(RegistrationActivity.REGISTRATION_SCREEN_USER)!!
        assertEquals("demo@example.com", user.username)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        assertEquals("demo@example.com", login.findViewById<TextInputLayout>(R.id.username).editText!!.text.toString())

        // A format error after the taken notice replaces it.
        type(R.id.email, "ada@example")
        field(R.id.email).editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { activity.findViewById<View>(R.id.email_taken_error_container).visibility == View.GONE }
        assertEquals(activity.getString(R.string.Common_TextBox_Email_Error_Text), field(R.id.email).error)

        type(R.id.email, "ada@example.com")
        field(R.id.email).editText!!.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitUntil { activity.findViewById<View>(R.id.continue_to_password).isEnabled }
        assertNull(field(R.id.email).error)
        click(R.id.continue_to_password)
        // The sign-in link on the password step also opens LoginActivity.
        click(R.id.signin_container)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun eachStepChecksItsFields() {
        // A one-character first name is invalid, while "Al" passes. For last names, 41 characters
        // fail and 40 pass. An empty first name gets its own "empty" message rather than the
        // "invalid" one.
        model.validateWhatsYourNameForm("A", "Lovelace")
        assertEquals(R.string.Registration_Alert_InvalidFirstNameError_Message, model.whatsYourNameResult.now().userFirstNameError)
        model.validateWhatsYourNameForm("", "L".repeat(41))
        model.whatsYourNameResult.now().run {
            assertEquals(R.string.Registration_Alert_EmptyFirstNameError_Message, userFirstNameError)
            assertEquals(R.string.Registration_Alert_InvalidLastNameError_Message, userLastNameError)
        }
        model.validateWhatsYourNameForm("Al", "L".repeat(40))
        assertTrue(model.whatsYourNameResult.now().userNameDataValid)

        model.validateEmailForm("")
        assertEquals(R.string.Common_TextBox_EmailRequired_Error_Text, model.whatsYourEmailResult.now().userEmailError)
        model.validateEmailForm("ada@example")
        assertEquals(R.string.Common_TextBox_Email_Error_Text, model.whatsYourEmailResult.now().userEmailError)

        // The two passwords differ only in the capital letter, and the lowercase one fails the
        // requirements.
        model.validatePasswordForm("password1", "password1")
        assertEquals(R.string.Registration_TextBox_PasswordRequirements_Text, model.whatsYourPasswordResult.now().userPasswordError)
        model.validatePasswordForm("Password1", "Password2")
        assertEquals(R.string.Registration_TextBox_PasswordDontMatch_Error_Text, model.whatsYourPasswordResult.now().userRepeatedPasswordError)
        model.validatePasswordForm("Password1", "Password1")
        assertTrue(model.whatsYourPasswordResult.now().passwordDataValid)

        // The second argument changes the result: with it false, a well-formed number has no error
        // but the step still is not valid.
        model.validatePhoneNumberForm("", true)
        assertEquals(R.string.Registration_TextBox_PhoneRequired_Error_Text, model.whatsYourPhoneResult.now().userPhoneError)
        // The number without a leading plus is rejected here, while "+15551234567" passes.
        model.validatePhoneNumberForm("0555123456", true)
        assertEquals(R.string.Registration_TextBox_Phone_Error_Text, model.whatsYourPhoneResult.now().userPhoneError)
        model.validatePhoneNumberForm("5551234567", false)
        model.whatsYourPhoneResult.now().run { assertNull(userPhoneError); assertFalse(phoneDataValid) }
        model.validatePhoneNumberForm("+15551234567", true)
        assertTrue(model.whatsYourPhoneResult.now().phoneDataValid)
    }

    @Test
    fun registerAnswers409And422AsMessages() {
        // Fills the view model directly, skipping the screens, and calls createNewUser. The wait
        // ends when the latest toast shows the expected message.
        fun register(first: String, email: String, message: Int) {
            model.saveNameAndLastName(first, "Lovelace")
            model.saveEmailAndMarketingOpt(email, false)
            model.savePassword("Password1")
            model.savePhoneNumber("15551234567")
            activity.createNewUser()
            waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(message) }
        }
        // Per the test name, the taken demo email draws the 409 answer and the "R2" first name
        // draws the 422 answer, each shown as its own toast.
        register("Ada", "demo@example.com", R.string.Registration_Alert_UserAlreadyExist_Message)
        register("R2", "ada@example.com", R.string.Registration_Alert_InvalidNameError_Message)
    }
}

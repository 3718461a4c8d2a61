package com.alriria.craftsmanclub.ui.verificationcode

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.spaceselector.SpaceSelectorActivity
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InvitationCodeTest {
    @get:Rule
    val backend = StandInBackend()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Being lazy, registration and launch run on first use inside the test body, where the backend
     * rule is in effect. check() fails the test at once if registration returns no data.
     */
    private val activity by lazy {
        val api = backend.api()
        val user = NewUser().apply { firstName = "Ada"; lastName = "Lovelace"; username = "ada@example.com"; password = "Password1"; phone = "15551234567" }
        check(LoginDataSource(api, AppPreferenceImpl(app)).registerUser(user).data != null)
        Robolectric.buildActivity(InvitationCodeActivity::class.java).setup().get()
    }
    private val boxes = listOf(R.id.et_code_1, R.id.et_code_2, R.id.et_code_3, R.id.et_code_4, R.id.et_code_5)
    private val error get() = activity.findViewById<TextView>(R.id.tv_error_message)

    private fun enter(code: String) {
        // The code must have at least five characters, and each box gets the character at its own
        // index; for example, "A7K2Q" puts "K" in et_code_3.
        boxes.forEachIndexed { i, id -> activity.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        activity.findViewById<View>(R.id.btn_verify_invitation_code).performClick()
    }

    @Test
    fun validCodeOpensSpaceSelectorThenWelcomeThenMain() {
        enter("A7K2Q")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(SpaceSelectorActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(AppPreferenceImpl(app).getInvitationCodeActivated())

        val success = Robolectric.buildActivity(SuccessCodeRedeemedActivity::class.java).setup().get()
        // Advances the main looper's clock by four seconds so the success screen's delayed work
        // runs. That delay must be no longer than this for the next assertion to hold.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(MainActivity::class.java.name, shadowOf(success).nextStartedActivity.component?.className)

        val left = Robolectric.buildActivity(SuccessCodeRedeemedActivity::class.java).setup()
        // The screen is destroyed before the clock advances, so the null result shows that the
        // pending start to the main screen is dropped once the screen is left.
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertNull(shadowOf(left.get()).nextStartedActivity)
    }

    @Test
    fun boxesTakeOneLetterOrDigitAndWrongOrUsedCodesShowTheirErrors() {
        val first = activity.findViewById<EditText>(R.id.et_code_1)
        // A symbol is rejected outright. For "ab" only the first character is kept, and it is
        // upper-cased.
        first.setText("#")
        assertEquals("", first.text.toString())
        first.setText("ab")
        assertEquals("A", first.text.toString())
        val second = activity.findViewById<EditText>(R.id.et_code_2)
        second.setText("B")
        second.requestFocus()
        second.setSelection(1)
        // The caret sits after "B" when delete is sent as a down and up pair, as a real key press
        // would be.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) second.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DEL))
        assertEquals("" to "A", second.text.toString() to first.text.toString())

        // The test relies on the backend treating ZZZZZ as unknown and CRFT1 as already redeemed
        // by someone else.
        enter("ZZZZZ")
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.invalid_code), error.text)
        enter("CRFT1")
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.code_redeemed), error.text)
    }
}

/*
 * Checks login-form validation in LoginActivity with no backend. An error appears on a field once
 * it loses focus and clears as soon as valid text is typed. The login button stays disabled until
 * the email is valid, the password has at least four characters and the terms box is checked. The
 * type and leave helpers move focus the way a user would and idle the main looper so that queued
 * UI updates run before each assertion.
 */
package com.alriria.craftsmanclub.ui.login

import android.os.Looper
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import com.alriria.craftsmanclub.R
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginFormTest {

    /**
     * The activity is built anew for each test, since JUnit creates a new instance of the class
     * per test method.
     */
    private val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun type(id: Int, text: String) {
        val field = activity.findViewById<TextInputLayout>(id).editText!!
        field.requestFocus()
        field.setText(text)
        // Idling runs the text-change and validation work posted to the main looper, so the
        // assertions see its result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun leave(id: Int) {
        activity.findViewById<TextInputLayout>(id).editText!!.clearFocus()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun loginNeedsValidEmailPasswordOfFourAndAcceptedTerms() {
        val login = activity.findViewById<AppCompatButton>(R.id.login)
        type(R.id.username, "not-an-email")
        leave(R.id.username)
        assertEquals(activity.getString(R.string.invalid_username), activity.findViewById<TextInputLayout>(R.id.username).error)

        type(R.id.username, "demo@example.com")
        // The error clears while the field still has focus, without calling leave.
        assertNull(activity.findViewById<TextInputLayout>(R.id.username).error)
        // Three characters fail here, while the four-character "abcd" below passes.
        type(R.id.password, "abc")
        leave(R.id.password)
        assertEquals(activity.getString(R.string.invalid_password), activity.findViewById<TextInputLayout>(R.id.password).error)
        assertFalse(login.isEnabled)

        type(R.id.password, "abcd")
        // The button is still disabled with both fields valid, because the terms box is not
        // checked yet.
        assertFalse(login.isEnabled)
        activity.findViewById<CheckBox>(R.id.tou_checkbox).isChecked = true
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.isEnabled)
    }
}

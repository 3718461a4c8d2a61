package com.alriria.craftsmanclub.ui.login

import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatButton
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.waitUntil
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backend = StandInBackend()

    private fun signIn(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        backend.repoint(activity)
        activity.findViewById<TextInputLayout>(R.id.username).editText!!.setText(email)
        activity.findViewById<TextInputLayout>(R.id.password).editText!!.setText(password)
        activity.findViewById<CheckBox>(R.id.tou_checkbox).isChecked = true
        val login = activity.findViewById<AppCompatButton>(R.id.login)
        waitUntil { login.isEnabled }
        login.performClick()
        return activity
    }

    @Test
    fun redeemedAccountSignsInToMain() {
        val activity = signIn("demo@example.com", "Password1")
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

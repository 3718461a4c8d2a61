/*
 * Robolectric tests of app start-up, backed by StandInBackend. launch builds SplashscreenActivity
 * through setup and returns the intent it started, so each call shows where the splash routes for
 * the state stored at that moment. The first test walks one sequence of states: signed out, then
 * signed in with the invitation code marked redeemed, then with that mark cleared. The second test
 * checks that the intro pager has one page per card title and that its two buttons open login and
 * registration.
 */
package com.alriria.craftsmanclub

import android.content.Intent
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.login.LoginActivity
import com.alriria.craftsmanclub.ui.registration.RegistrationActivity
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule
    val backend = StandInBackend()

    private fun launch(): Intent {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun splashRoutesBySessionAndRedeemedCode() {
        // Nothing is signed in yet, so the splash routes to SignInUpActivity.
        assertEquals(SignInUpActivity::class.java.name, launch().component?.className)

        val preferences = AppPreferenceImpl(RuntimeEnvironment.getApplication())
        backend.signIn()
        preferences.setInvitationCodeActivated(true)
        assertEquals(MainActivity::class.java.name, launch().component?.className)

        // The session is still stored but the code mark is cleared, so the splash sends the user
        // back to SignInUpActivity. The null check below shows that this path also drops the
        // stored active user.
        preferences.setInvitationCodeActivated(false)
        assertEquals(SignInUpActivity::class.java.name, launch().component?.className)
        assertNull(preferences.activeUser)
    }

    @Test
    fun introCardsLeadToSignInAndSignUp() {
        val activity = Robolectric.buildActivity(SignInUpActivity::class.java).setup().get()
        val titles = activity.resources.getStringArray(R.array.card_title)
        assertEquals(titles.size, activity.findViewById<ViewPager2>(R.id.viewPager).adapter!!.itemCount)

        activity.findViewById<Button>(R.id.btn_sign_in).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        activity.findViewById<Button>(R.id.btn_sign_up).performClick()
        assertEquals(RegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}

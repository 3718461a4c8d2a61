package com.alriria.craftsmanclub.ui.activitymain

import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.model.AWSAPICall
import com.alriria.craftsmanclub.networking.RestApiCallImpl
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Stores the demo account's session as the login screen does; [seen] marks its tutorial as done. */
internal fun StandInBackend.signInDemo(seen: Boolean = true): AppPreferenceImpl {
    val app = RuntimeEnvironment.getApplication() as CraftsmanClubApplication
    val prefs = AppPreferenceImpl(app)
    LoginDataSource(RestApiCallImpl(AWSAPICall(app.getString(R.string.DEV_ENV_AWS_KEY), url, app.globalHeaders)), prefs)
        .login("demo@example.com", "Password1")
    if (seen) prefs.setUserFirstLogin("demo@example.com")
    return prefs
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun bottomBarSwitchesDestination() {
        backend.signInDemo()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.bottomNavigationView.selectedItemId = R.id.bottom_nav_tools
        waitUntil { true }
        assertEquals(R.id.bottom_nav_tools, activity.bottomNavigationView.selectedItemId)
    }
}

package com.alriria.craftsmanclub

import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity
import com.alriria.craftsmanclub.ui.splashscreen.SplashscreenActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun withoutSessionSplashOpensSignInUp() {
        val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
        assertEquals(SignInUpActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        Robolectric.buildActivity(SignInUpActivity::class.java).setup()
    }
}

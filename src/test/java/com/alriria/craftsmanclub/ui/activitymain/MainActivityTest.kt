/*
 * Robolectric tests of MainActivity, backed by StandInBackend. They cover bottom-bar switching and
 * its add button, the drawer's member details and links, sign-out, and the first-login tutorial
 * overlay, including recreation partway through. Each test signs in with signInDemo before
 * building the activity. shownFragment and tutorialPage read the current destination of the main
 * and tutorial nav hosts and are shared with other tests. tapTutorial clicks a view on the
 * tutorial page and then advances the clock past the overlay's fade.
 */
package com.alriria.craftsmanclub.ui.activitymain

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.datasource.AppPreferenceImpl
import com.alriria.craftsmanclub.ui.home.HomeFragment
import com.alriria.craftsmanclub.ui.perks.PerksFragment
import com.alriria.craftsmanclub.ui.shopify.ShopifyFragment
import com.alriria.craftsmanclub.ui.signinup.SignInUpActivity
import com.alriria.craftsmanclub.ui.toolbox.ToolboxFragment
import com.alriria.craftsmanclub.ui.tutorial.TutorialAllDoneFragment
import com.alriria.craftsmanclub.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Signs the demo account in; [seen] marks its tutorial as done. Firebase starts as its init provider does. */
internal fun StandInBackend.signInDemo(seen: Boolean = true): AppPreferenceImpl {
    val app = RuntimeEnvironment.getApplication()
    Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
    signIn()
    // With seen false the account stays unmarked. The two tutorial tests rely on this to get the
    // tutorial at launch.
    return AppPreferenceImpl(app).apply { if (seen) setUserFirstLogin("demo@example.com") }
}

internal fun MainActivity.shownFragment(): Fragment? =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment

/**
 * Each ?. yields null rather than throwing while the overlay or its nav host is not built yet, so
 * waitUntil can poll this.
 */
internal fun MainActivity.tutorialPage(): Fragment? =
    supportFragmentManager.findFragmentByTag("TutorialFragment")?.childFragmentManager
        ?.findFragmentById(R.id.nav_host_fragment_tutorial)?.childFragmentManager?.primaryNavigationFragment

/** Taps a tutorial screen and lets the overlay's fade-out end. */
internal fun MainActivity.tapTutorial(id: Int) {
    tutorialPage()!!.requireView().findViewById<View>(id).performClick()
    // Idling 400 ms of main-looper time lets the fade-out run to its end. The visibility and
    // fragment checks that follow then see the final state.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = StandInBackend()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun bottomBarSwitchesDestination() {
        backend.signInDemo()
        val activity = launch()
        assertTrue(activity.shownFragment() is HomeFragment)
        for ((item, screen) in listOf(R.id.bottom_nav_tools to ToolboxFragment::class.java, R.id.bottom_nav_shopify to ShopifyFragment::class.java,
                R.id.bottom_nav_perks to PerksFragment::class.java, R.id.bottom_nav_home to HomeFragment::class.java)) {
            // The destination is polled rather than asserted at once, because the switch may not
            // be finished when the setter returns.
            activity.bottomNavigationView.selectedItemId = item
            waitUntil { screen.isInstance(activity.shownFragment()) }
        }
        // The fifth menu child is tapped with a raw ACTION_UP touch. It opens the add-options
        // sheet instead of switching destination, so home stays selected.
        val menu = activity.bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        menu.getChildAt(4).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        waitUntil { activity.supportFragmentManager.findFragmentByTag(MainActivity.ADD_OPTIONS_FRAGMENT_TAG) != null }
        assertEquals(R.id.bottom_nav_home, activity.bottomNavigationView.selectedItemId)
    }

    @Test
    fun drawerShowsTheMemberAndItsLinksFireTheirIntents() {
        backend.signInDemo()
        val activity = launch()
        activity.findViewById<View>(R.id.hamburger_icon).performClick()
        assertEquals("Dana Demo", activity.findViewById<TextView>(R.id.nav_header_user_name).text)
        assertEquals("Version 1.0.0 (1)", activity.findViewById<TextView>(R.id.app_version).text)
        activity.findViewById<View>(R.id.TOU).performClick()
        // nextStartedActivity removes the intent it returns, so the later call gets only the mail
        // intent.
        val terms = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("https://www.vendor.example/terms-of-use", terms.dataString)
        activity.findViewById<View>(R.id.menu_opt_emailus).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
    }

    @Test
    fun signOutClearsTheSessionAndOpensSignInUp() {
        val prefs = backend.signInDemo()
        val activity = launch()
        activity.findViewById<View>(R.id.sign_out_button).performClick()
        assertEquals(SignInUpActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        assertNull(prefs.activeUser)
        // Sign-out also resets the theme manager to its toolbox theme.
        assertEquals("toolbox", activity.themeManager.currentTheme.name)
    }

    /** Waits for the first-login tutorial of [activity] and taps its Get started. */
    private fun startTutorial(activity: MainActivity) {
        // The first-login signal waits two seconds of the main looper's clock.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Each poll advances the clock 50 ms, so the two-second wait passes after about 40
            // polls. The page's view must exist before Get started can be found on it.
            activity.findViewById<View>(R.id.tutorial_container).visibility == View.VISIBLE && activity.tutorialPage()?.view != null }
        activity.tutorialPage()!!.requireView().findViewById<View>(R.id.btnTutorialGetStarted).performClick()
        // Idling runs the work the click posted, so the pager and its first page exist for
        // tapTutorialPages.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the shown menu-item page of the tutorial [times] times. */
    private fun tapTutorialPages(activity: MainActivity, times: Int) = repeat(times) {
        val pager = activity.tutorialPage()!!.requireView().findViewById<ViewPager2>(R.id.viewPagerTutorial)
        // FragmentStateAdapter tags each page f followed by its item id. The lookup uses the
        // current position as the id and searches the activity's fragment manager.
        activity.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
            .findViewById<View>(R.id.menuItemTutorialContainer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstLoginShowsTheTutorialOnceAndAllDoneClosesIt() {
        backend.signInDemo(seen = false)
        val activity = launch()
        val container = activity.findViewById<View>(R.id.tutorial_container)
        startTutorial(activity)
        // Five taps walk the menu-item pages to the all-done page. Any other page count fails the
        // instance check that follows.
        tapTutorialPages(activity, 5)
        assertTrue(activity.tutorialPage() is TutorialAllDoneFragment)
        activity.tapTutorial(R.id.all_done_container)
        assertEquals(View.GONE, container.visibility)
        assertNull(activity.supportFragmentManager.findFragmentByTag("TutorialFragment"))
        // Closing also clears the stored first-login flag; a fresh preferences object reads it
        // back.
        assertFalse(AppPreferenceImpl(activity).userFirstLogin)
    }

    @Test
    fun tutorialStillCompletesWhenTheScreenIsRecreatedOnAPage() {
        backend.signInDemo(seen = false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        startTutorial(controller.get())
        tapTutorialPages(controller.get(), 2)
        // recreate rebuilds the activity with its saved state after two pages have been seen.
        controller.recreate()
        // The recreated screen restores the pages and starts the tutorial over.
        startTutorial(controller.get())
        // After the restart it still takes five taps from the first page to reach all-done, as in
        // the uninterrupted run.
        tapTutorialPages(controller.get(), 5)
        assertTrue(controller.get().tutorialPage() is TutorialAllDoneFragment)
    }
}

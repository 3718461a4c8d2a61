/*
 * Exercises the settings screens on a signed-in demo account. Each test builds SettingsActivity,
 * clicks a row and drains the main looper so the navigation completes, then inspects the page the
 * settings nav host shows. The tests cover the account details, the delete-account bottom sheet
 * with its bundled page, JavaScript bridge and confirmation checkbox, and restarting the tutorial.
 * The tutorial tests start Settings from MainActivity's drawer and hand Settings' result back to
 * Main by hand. They then check either the tutorial overlay or, after a brand change, a relaunch
 * of MainActivity.
 */
package com.alriria.craftsmanclub.ui.settings

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.ui.activitymain.tapTutorial
import com.alriria.craftsmanclub.ui.activitymain.tutorialPage
import com.alriria.craftsmanclub.ui.tutorial.TutorialMaybeLaterFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val backend = StandInBackend()

    private fun SettingsActivity.open(row: Int): Fragment {
        findViewById<View>(row).performClick()
        // Without idling, the click's navigation would still be pending, and the nav host would
        // report the previous page.
        shadowOf(Looper.getMainLooper()).idle()
        // The primary navigation fragment of the nav host is the page now on screen. Either !!
        // fails the test if the host or the page is missing.
        return supportFragmentManager.findFragmentById(R.id.settings_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun myAccountShowsTheAccount() {
        backend.signInDemo()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val view = settings.open(R.id.accountContainer).requireView()
        assertEquals("Dana Demo", view.findViewById<TextView>(R.id.tvUserName).text)
        assertEquals("demo@example.com", view.findViewById<TextView>(R.id.tvUserEmail).text)
        assertEquals("+1 5555550123", view.findViewById<TextView>(R.id.tvUserMobile).text)
    }

    @Test
    fun deleteAccountSheetShowsItsPageAndNeedsConfirmation() {
        backend.signInDemo()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.open(R.id.accountContainer).requireView().findViewById<View>(R.id.tvDeleteAccount).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet is found by the tag it is shown under. A missing fragment or a different type
        // fails the cast.
        val sheet = settings.supportFragmentManager.findFragmentByTag("bottom_sheet_fragment_delete_account") as BottomSheetDialogFragment
        val view = sheet.requireView()
        val web = shadowOf(view.findViewById<WebView>(R.id.webv_delete_account))
        assertEquals("file:///android_asset/deleteAccount.html", web.lastLoadedUrl)
        // The page reaches this bridge as Android, and it must hand the signed-in account's email
        // to the page.
        assertEquals("demo@example.com", (web.getJavascriptInterface("Android") as DeleteAccountBottomSheetFragment.JavaScriptUserAccountInterface).getUserEmail())
        val delete = view.findViewById<View>(R.id.btn_delete_account)
        // The delete button stays disabled until the confirm box is checked, and becomes enabled
        // right after checking it.
        assertFalse(delete.isEnabled)
        view.findViewById<CheckBox>(R.id.check_box_confirm_delete).isChecked = true
        assertTrue(delete.isEnabled)
        view.findViewById<View>(R.id.tv_cancel).performClick()
        // Advancing the looper clock by one second lets delayed dismissal work run before the tag
        // lookup must come back null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(settings.supportFragmentManager.findFragmentByTag("bottom_sheet_fragment_delete_account"))
    }

    /** Opens Settings from Main's drawer, restarts the tutorial there and hands the result back. */
    private fun restartTutorial(brandChangedTo: String? = null): MainActivity {
        backend.signInDemo()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.menu_opt_settings).performClick()
        // The drawer starts Settings for a result. The captured request intent is used both to
        // build SettingsActivity and to deliver its result back to Main.
        val started = shadowOf(main).nextStartedActivityForResult
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, started.intent).setup().get()
        // Changing the theme inside Settings before the restart is what sends Main down the
        // relaunch path tested in afterABrandChangeMainRelaunchesToShowTheTutorial.
        brandChangedTo?.let { settings.themeManager.setTheme(it) }
        settings.open(R.id.tutorialPreferenceContainer).requireView().findViewById<View>(R.id.btnRestartTutorial).performClick()
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        // Results are not routed between these separately built activities. receiveResult feeds
        // Main the code and intent that Settings set when it finished.
        shadowOf(main).receiveResult(started.intent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun restartTutorialReturnsItsResultToMainWhereMaybeLaterClosesIt() {
        val main = restartTutorial()
        val container = main.findViewById<View>(R.id.tutorial_container)
        assertEquals(View.VISIBLE, container.visibility)
        main.tapTutorial(R.id.tvTutorialMaybeLater)
        assertTrue(main.tutorialPage() is TutorialMaybeLaterFragment)
        main.tapTutorial(R.id.maybe_later_container)
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun afterABrandChangeMainRelaunchesToShowTheTutorial() {
        // With the brand changed to dewalt, Main must finish and start a new MainActivity whose
        // SHOW_TUTORIAL extra is true.
        val main = restartTutorial("dewalt")
        assertTrue(main.isFinishing)
        val relaunch = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, relaunch.component?.className)
        assertTrue(relaunch.getBooleanExtra(MainActivity.SHOW_TUTORIAL, false))
    }
}

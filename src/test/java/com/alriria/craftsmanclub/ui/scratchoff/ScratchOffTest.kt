/*
 * Drives the scratch-off game end to end under Robolectric. Tapping a perks card's action starts
 * ScratchOffActivity, and its intent is parcelled the way the system passes it before the activity
 * is built from it. The test reads the URL that the activity's WebView loaded and checks its query
 * parameters. It then fetches that page from the backend rule to get the prize code, copies the
 * code through the page's JavaScript interface, and sends close-window navigations through the
 * WebViewClient. A second class has no backend rule and checks the base URL used when nothing has
 * been stored.
 */
package com.alriria.craftsmanclub.ui.scratchoff

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.view.ViewGroup
import android.webkit.WebView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.ui.perks.currentCard
import com.alriria.craftsmanclub.ui.perks.demoWithSteps
import com.alriria.craftsmanclub.ui.perks.openPerks
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ScratchOffTest {
    @get:Rule
    val backend = StandInBackend()

    /** The intent as another activity receives it: through a Parcel, as the system passes it. */
    private fun Intent.delivered(): Intent {
        val p = Parcel.obtain()
        writeToParcel(p, 0)
        // Rewinding the parcel is needed so createFromParcel reads from the start. The parcel is
        // recycled only after the copied intent exists.
        p.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(p).also { p.recycle() }
    }

    @Test
    fun playingOpensTheScratchOffPageWhoseCodeCopiesAndCloseWindowEndsIt() {
        backend.demoWithSteps()
        val perks = openPerks()
        perks.currentCard().findViewById<android.view.View>(R.id.btn_action_perk).performClick()
        var started: Intent? = null
        // Robolectric's nextStartedActivity removes the intent from the shadow's queue, so the
        // also block keeps it in started on the one call that returns it.
        waitUntil { shadowOf(perks.requireActivity()).nextStartedActivity?.also { started = it } != null }
        assertEquals(ScratchOffActivity::class.java.name, started!!.component!!.className)

        val game = Robolectric.buildActivity(ScratchOffActivity::class.java, started!!.delivered()).setup().get()
        val web = game.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(backend.url + "scratch-off?raffleId=spring-scratch&prizeId="))
        // Each fragment only has to appear somewhere after the prefix, in any order. Values arrive
        // form-encoded, so spaces show up as '+'.
        for (part in listOf("&key=dev-local-key", "&theme=craftsman", "&headline=Scratch+to+reveal+your+prize", "&background=%231f3f7a"))
            assertTrue(url, url.contains(part))
        val page = URL(url).readText()
        // The first run of word characters inside the bold element with id code is taken as the
        // prize code. The !! fails the test if the page has none.
        val code = Regex("<b id=\"code\">(\\w+)</b>").find(page)!!.groupValues[1]

        (shadowOf(web).getJavascriptInterface("sbd") as WebAppInterface).copyToClipboard(code)
        // copyToClipboard is called directly on the interface registered as sbd, as the page's
        // script would call it. The code must end up as the first item of the primary clip.
        val clip = (game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(code, clip.getItemAt(0).text)

        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, backend.url + "scratch-off/close-window/", false)
        assertFalse(game.isFinishing)
        // The path with a trailing slash leaves the activity running, while the same path without
        // it finishes the activity, so the check depends on that slash.
        shadowOf(web).webViewClient.doUpdateVisitedHistory(web, backend.url + "scratch-off/close-window", false)
        assertTrue(game.isFinishing)
    }
}

/** No backend rule here: nothing stores an environment before the app does, as on a fresh install. */
@RunWith(RobolectricTestRunner::class)
class ScratchOffFreshInstallTest {
    @Test
    fun aFreshInstallOpensTheDefaultEnvironmentsScratchOffPage() {
        // Built with no intent and no stored environment, the activity's WebView must start from
        // the DEV_SCRATCH_OFF_URL resource string.
        val game = Robolectric.buildActivity(ScratchOffActivity::class.java).setup().get()
        val web = game.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.startsWith(game.getString(R.string.DEV_SCRATCH_OFF_URL)))
    }
}

/*
 * Checks that choosing the shop tab for the signed-in demo account loads a WebView. Its URL must
 * be built from the backend address, the craftsman brand and a token, and fetching that URL must
 * return a page greeting the member by first name.
 */
package com.alriria.craftsmanclub.ui.shopify

import android.webkit.WebView
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.StandInBackend
import com.alriria.craftsmanclub.ui.activitymain.MainActivity
import com.alriria.craftsmanclub.ui.activitymain.shownFragment
import com.alriria.craftsmanclub.ui.activitymain.signInDemo
import com.alriria.craftsmanclub.waitUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ShopifyTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun shopLoadsTheMultipassAddressOfTheMember() {
        backend.signInDemo()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.bottomNavigationView.selectedItemId = R.id.bottom_nav_shopify
        // The fragment and its WebView only exist once navigation settles, so the condition looks
        // them up again each time. As soon as a WebView is found, the condition keeps whatever URL
        // it last loaded.
        var url: String? = null
        waitUntil {
            val web = (activity.shownFragment() as? ShopifyFragment)?.view?.findViewById<WebView>(R.id.web_view)
            web?.let { url = shadowOf(it).lastLoadedUrl } != null
        }
        assertTrue(url, url!!.startsWith(backend.url + "shop?brand=craftsman&token="))
        // readText makes a real HTTP request to the backend rule's server at the loaded address.
        assertTrue(URL(url).readText().contains("Welcome back, Dana"))
    }
}

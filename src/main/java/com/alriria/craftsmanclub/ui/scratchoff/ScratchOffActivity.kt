/*
 * Shows a full-screen WebView for a raffle play. The page address is the stored base URL with the
 * play model's query string appended, and a clipboard bridge is exposed to the page as sbd.
 * MyWebViewClient sends each history update back to onURLChange. Because the back button is
 * swallowed, the page closes this screen itself by navigating to a URL that ends in close-window.
 */
package com.alriria.craftsmanclub.ui.scratchoff

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.alriria.craftsmanclub.BuildConfig
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.ConsumerRaffleResponse
import javax.inject.Inject

class ScratchOffActivity : AppCompatActivity(), OnWebViewChange {

    companion object {
        const val RAFFLE_PLAY_MODEL = "com.alriria.consumer.app.ui.scratchoff.rafflePlayModel"
        private const val TAG = "ScratchOffActivity"
    }

    @Inject
    lateinit var appPreferences: AppPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as CraftsmanClubApplication).component.inject(this)

        val rafflePlayModel: ConsumerRaffleResponse.ConsumerRafflePlayModel? =
            intent.getParcelableExtra(RAFFLE_PLAY_MODEL)
        val scratchOffURL: String =
            appPreferences.getCurrentScratchOffURL().plus(rafflePlayModel?.queryString)
        // The URL is logged only when the build type is neither prod nor release, so a debug build
        // logs it.
        if (BuildConfig.BUILD_TYPE != "prod" && BuildConfig.BUILD_TYPE != "release") {
            Log.d(TAG, scratchOffURL)
        }
        val myWebView = WebView(this)
        setContentView(myWebView)
        myWebView.loadUrl(scratchOffURL)
        myWebView.settings.javaScriptEnabled = true
        myWebView.addJavascriptInterface(WebAppInterface(this), "sbd")
        myWebView.webViewClient = MyWebViewClient(this)
    }

    // Disable Back Press
    override fun onBackPressed() {
        // Do Nothing
    }

    // Closes the screen once the page navigates to a "close-window" URL
    override fun onURLChange(url: String?) {
        // Only an exact suffix matches: a URL ending in /close-window finishes the activity, but
        // close-window?x=1 does not.
        if (url != null) {
            if (url.endsWith("close-window")) {
                this.finish()
            }
        }
    }
}

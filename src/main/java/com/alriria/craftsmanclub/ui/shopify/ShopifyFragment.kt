/*
 * Shows a web page in a WebView whose address comes from ShopifyViewModel. onCreateView injects
 * dependencies, builds the ViewModel and keeps a single inflated view. onViewCreated observes the
 * URI and loading streams and asks for the URL once per fragment instance. openUri sets up the
 * WebView and loads a page, and links tapped on the page come back through openUri.
 */
package com.alriria.craftsmanclub.ui.shopify

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.CraftsmanClubApplication
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.theme.ThemeManager
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_shopify.*

class ShopifyFragment : Fragment() {

    @Inject lateinit var appPreference: AppPreference
    @Inject lateinit var restApiCall: RestApiCall
    @Inject lateinit var themeManager: ThemeManager

    // The view is cached across onCreateView calls, so the WebView and its loaded page stay when
    // the fragment's view is created again.
    private var viewLayout: View? = null
    private lateinit var viewModel: ShopifyViewModel

    // Flag on the fragment, not on the view, so generateShopifyURL runs once even when the view is
    // recreated.
    private var isFirstLoad = true

    @SuppressLint("SetJavaScriptEnabled")
    private fun openUri(uri: String) {
        val webChromeClient: WebChromeClient = object : WebChromeClient() {
            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?
            ): Boolean {
                return super.onJsAlert(view, url, message, result)
            }

            // The spinner hides at 100 percent and reappears on any lower value. The safe call
            // guards against the view being gone.
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    loading?.visibility = View.GONE
                } else if (loading?.visibility != View.VISIBLE) {
                    loading?.visibility = View.VISIBLE
                }
            }
        }

        val webViewClient: WebViewClient = object : WebViewClient() {
            // Returns true so the WebView never loads the link itself. A non-empty URL goes back
            // through openUri, which sets the clients and settings again and loads it in the same
            // WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.isNotEmpty() == true) {
                    openUri(url)
                }
                return true
            }
        }

        web_view.webChromeClient = webChromeClient
        val cookieManager = CookieManager.getInstance()
        // Cookies must be on so the page can keep its session cookies.
        cookieManager.setAcceptCookie(true)
        web_view.webViewClient = webViewClient
        web_view.settings.javaScriptEnabled = true
        web_view.settings.defaultTextEncodingName = "utf-8"
        web_view.settings.useWideViewPort = true
        web_view.settings.loadWithOverviewMode = true
        web_view.settings.cacheMode = WebSettings.LOAD_DEFAULT
        web_view.loadUrl(uri)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity?.applicationContext as CraftsmanClubApplication).component.inject(this)

        viewModel = ViewModelProvider(this, ShopifyViewModelFactory(
            appPreference, restApiCall))[ShopifyViewModel::class.java]

        if (viewLayout == null) {
            viewLayout = inflater.inflate(R.layout.fragment_shopify, container, false)
        }
        return viewLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.shopifyUri.observe(viewLifecycleOwner, ShopifyObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, ShopifyObserver(this, 1))

        if (isFirstLoad) {
            viewModel.generateShopifyURL()
            isFirstLoad = false
        }
    }

    companion object {
        @JvmStatic
        fun ShopifyFragment.onShopifyUriChanged(uri: String?) {
            // Loads only when the view is at least STARTED and the URI is not null. Other values
            // are dropped, not queued.
            if (viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && uri != null) {
                openUri(uri)
            }
        }

        @JvmStatic
        fun ShopifyFragment.onLoadingChanged(isLoading: Boolean) {
            // Only shows the spinner. Hiding it is left to onProgressChanged reaching 100.
            if (isLoading) {
                loading.visibility = View.VISIBLE
            }
        }
    }
}

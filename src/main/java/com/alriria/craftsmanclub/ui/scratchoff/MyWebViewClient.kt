/*
 * A WebViewClient that passes each URL recorded in the visited history to a listener, then runs
 * the default handling.
 */
package com.alriria.craftsmanclub.ui.scratchoff

import android.webkit.WebView
import android.webkit.WebViewClient

class MyWebViewClient constructor(private val listener: OnWebViewChange) : WebViewClient() {
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        listener.onURLChange(url)
        super.doUpdateVisitedHistory(view, url, isReload)
    }
}

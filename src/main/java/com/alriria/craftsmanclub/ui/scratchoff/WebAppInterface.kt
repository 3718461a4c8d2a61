/*
 * Exposes copyToClipboard to page JavaScript. It puts the passed text on the system clipboard as a
 * plain-text clip labelled prizeCode, replacing the current primary clip.
 */
package com.alriria.craftsmanclub.ui.scratchoff

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface

class WebAppInterface(ctx: Context) {
    val context: Context = ctx

    @JavascriptInterface
    fun copyToClipboard(text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("prizeCode", text)
        clipboard.setPrimaryClip(clip)
    }
}

/*
 * Callback through which a web view client reports URL changes.
 */
package com.alriria.craftsmanclub.ui.scratchoff

interface OnWebViewChange {
    fun onURLChange(url: String?)
}

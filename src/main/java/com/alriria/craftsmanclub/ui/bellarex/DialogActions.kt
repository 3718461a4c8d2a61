package com.alriria.craftsmanclub.ui.bellarex

/**
 * Callback that BellaRex uses to hand navigation to the host.
 */
interface DialogActions {
    fun goToPerks()
}

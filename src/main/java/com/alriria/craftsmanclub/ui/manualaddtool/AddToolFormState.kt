/*
 * Per-field error flags for the add-tool form, all false by default.
 */
package com.alriria.craftsmanclub.ui.manualaddtool

data class AddToolFormState(
        val toolBrandError: Boolean = false,
        val modelNumberError: Boolean = false,
        val toolNameError: Boolean = false
)

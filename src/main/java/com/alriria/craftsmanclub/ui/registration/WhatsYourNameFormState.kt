/*
 * Validation result for the name form: string-resource error ids plus overall validity.
 */
package com.alriria.craftsmanclub.ui.registration

data class WhatsYourNameFormState(
    var userFirstNameError: Int? = null,
    var userLastNameError: Int? = null,
    var userNameDataValid: Boolean = false
)

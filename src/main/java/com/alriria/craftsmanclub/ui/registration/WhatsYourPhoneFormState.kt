package com.alriria.craftsmanclub.ui.registration

/**
 * Data validation state of the phone number form.
 */
data class WhatsYourPhoneFormState(
    var userPhoneError: Int? = null,
    var phoneDataValid: Boolean = false
)

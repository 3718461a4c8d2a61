package com.alriria.craftsmanclub.ui.registration

/**
 * Data validation state of the email form.
 */
data class WhatsYourEmailFormState(
    var userEmailError: Int? = null,
    var emailDataValid: Boolean = false
)

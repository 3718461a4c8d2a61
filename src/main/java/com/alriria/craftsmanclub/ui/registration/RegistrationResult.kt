package com.alriria.craftsmanclub.ui.registration

import com.alriria.craftsmanclub.ui.login.LoggedInUserView

/**
 * Authentication result : success (user details) or error message.
 */
data class RegistrationResult(
    val success: LoggedInUserView? = null,
    val error: Int? = null
)

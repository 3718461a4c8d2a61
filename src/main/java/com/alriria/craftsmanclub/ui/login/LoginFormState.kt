package com.alriria.craftsmanclub.ui.login

/**
 * Data validation state of the login form.
 */
data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val checkboxError: Boolean? = null,
    val isDataValid: Boolean = false
)

/*
 * A login's username, password, country and language, all required and non-null.
 */
package com.alriria.craftsmanclub.model

data class LoginRequest(
    val username: String,
    val password: String,
    val country: String,
    val language: String
)

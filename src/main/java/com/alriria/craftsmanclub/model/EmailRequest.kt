/*
 * Bundles the email with validation and brand strings, all mutable and non-null.
 */
package com.alriria.craftsmanclub.model

data class EmailRequest(
    var validation: String,
    var email: String,
    var brand: String
)

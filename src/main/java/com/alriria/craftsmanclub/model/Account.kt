/*
 * Holds one account's profile fields, every one a nullable, mutable string.
 */
package com.alriria.craftsmanclub.model

data class Account(
    var email: String?,
    var identityId: String?,
    var firstName: String?,
    var lastName: String?,
    var phone: String?,
    var createdAt: String?,
    var updatedAt: String?,
    var country: String?,
    var language: String?,
    var brand: String?
)

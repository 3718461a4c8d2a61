package com.alriria.craftsmanclub.model

/**
 * A company of the login response; the user's own one is the company whose owner is the user.
 */
data class Company(
    var companyId: String?,
    var owner: Account?
)

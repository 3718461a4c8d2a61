/*
 * Registration metadata, with the creation time and company ID kept as strings.
 */
package com.alriria.craftsmanclub.model

data class ThingRegistrationDetails(
    var createdAt: String,
    var companyId: String
)

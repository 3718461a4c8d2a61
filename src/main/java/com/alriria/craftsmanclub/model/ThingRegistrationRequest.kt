/*
 * Registration request data; description may be null, and userAgent defaults to "android".
 */
package com.alriria.craftsmanclub.model

data class ThingRegistrationRequest(
    var usn: String,
    var purchaseDate: Long,
    var description: String?,
    var userAgent: String? = "android",
    var companyId: String
)

/*
 * Response carrying a ThingRegistration payload alongside an integer status code.
 */
package com.alriria.craftsmanclub.model

data class ThingRegisterResponse(
    var data: ThingRegistration,
    var status: Int
)

/*
 * Response body for a brand update, carrying only an integer status.
 */
package com.alriria.craftsmanclub.model

data class UpdateBrandResponse (
    var status: Int
)

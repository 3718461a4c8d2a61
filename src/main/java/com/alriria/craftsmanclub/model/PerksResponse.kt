/*
 * An integer status plus a Data payload that may be null.
 */
package com.alriria.craftsmanclub.model

data class PerksResponse(
    val status: Int,
    val data: Data?
)

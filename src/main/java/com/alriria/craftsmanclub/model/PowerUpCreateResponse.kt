/*
 * Response type that holds only an integer status field.
 */
package com.alriria.craftsmanclub.model

data class PowerUpCreateResponse(
    val status: Int
)

/*
 * Holds exists as a String, not a Boolean, so callers compare text.
 */
package com.alriria.craftsmanclub.model

data class EmailAvailableResponse(
    var exists: String
)

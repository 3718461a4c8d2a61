/*
 * Pairs a numeric status with the nested payload holding the exists value.
 */
package com.alriria.craftsmanclub.model

data class EmailAvailabilityResponse(
    var status: Int,
    var data: EmailAvailableResponse
)

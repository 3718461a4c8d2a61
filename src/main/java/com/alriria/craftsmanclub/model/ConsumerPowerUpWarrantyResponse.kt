/*
 * Wraps a response status code and the warranty PDF's URL.
 */
package com.alriria.craftsmanclub.model

class ConsumerPowerUpWarrantyResponse(val status: Int, val data: ConsumerPowerUpWarranty) {
    data class ConsumerPowerUpWarranty(val pdfUrl: String)
}

/*
 * An integer status plus a data object whose uri may be null.
 */
package com.alriria.craftsmanclub.model

data class ShopifyResponse(
    val status: Int,
    val data: ShopifyData
) {
    data class ShopifyData(val uri: String?)
}

/*
 * Holds one product record that Gson maps from JSON by the SerializedName keys; every field is
 * nullable and defaults to null, so missing keys stay null.
 */
package com.alriria.craftsmanclub.model

import com.google.gson.annotations.SerializedName

/**
 * Only brandName and productDescription are var, so only these two can change after parsing.
 */
data class ProductsItem(
    @SerializedName("modelName") val modelName: String? = null,
    @SerializedName("brandName") var brandName: String? = null,
    @SerializedName("productId") val productId: String? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("productUrl") val productUrl: String? = null,
    @SerializedName("sku") val sku: String? = null,
    @SerializedName("productDescription") var productDescription: String? = null
)

/*
 * Gson fills products from the JSON key products, leaving null when missing.
 */
package com.alriria.craftsmanclub.model

import com.google.gson.annotations.SerializedName

data class DataGetTool(

    @field:SerializedName("products")
    val products: List<ProductsItem>? = null
)

/*
 * Pairs a column name with a direction string, both required.
 */
package com.alriria.craftsmanclub.model

data class OrderColumn(
    val column: String,
    val direction: String
)

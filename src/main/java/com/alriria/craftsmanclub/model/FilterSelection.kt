/*
 * Every field is nullable and defaults to null, so FilterSelection() leaves every category,
 * location, price bound and flag unset.
 */
package com.alriria.craftsmanclub.model

data class FilterSelection (

        val category:   ArrayList<String>? = null,
        val location:   ArrayList<String>? = null,
        val minPrice:   Float? = null,
        val maxPrice:   Float? = null,
        val isFilterActive: Boolean? = null,
        val isPoweredUp : Boolean? = null

)

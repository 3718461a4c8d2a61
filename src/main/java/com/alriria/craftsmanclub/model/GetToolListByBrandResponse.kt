/*
 * Gson maps the top-level keys data and status; the product list sits one level deeper, inside
 * DataGetTool.
 */
package com.alriria.craftsmanclub.model

import com.google.gson.annotations.SerializedName

data class GetToolListByBrandResponse(

	@field:SerializedName("data")
	val data: DataGetTool? = null,

	@field:SerializedName("status")
	val status: Int? = null
)

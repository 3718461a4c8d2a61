/*
 * Gson-mapped step counters that default to zero; the JSON key step fills steps.
 */
package com.alriria.craftsmanclub.model

import com.google.gson.annotations.SerializedName

data class Data constructor(
    @SerializedName("numSteps") val numSteps: Int = 0,
    @SerializedName("numWorkbenchQualified") val numWorkbenchQualified: Int = 0,
    @SerializedName("step") val steps: Int = 0
)

/*
 * Holds a total tool count and a nullable list of Tool items.
 */
package com.alriria.craftsmanclub.ui.toolbox

import com.alriria.craftsmanclub.model.Tool

data class ToolboxResponse(
    val totalTools: Int,
    val thingList: List<Tool>?
)

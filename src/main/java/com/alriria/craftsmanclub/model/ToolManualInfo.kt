/*
 * Data holder for one nullable URI string, with data-class equality and copy.
 */
package com.alriria.craftsmanclub.model

data class ToolManualInfo(
    var uri: String?
)

/*
 * Holds a response status code and an optional tool manual payload.
 */
package com.alriria.craftsmanclub.model

data class ToolManualResponse(
  var status: Int,
  var data: ToolManualInfo?
)

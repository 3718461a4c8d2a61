/*
 * A FilterConditions subtype pairing a field name with an equals value.
 */
package com.alriria.craftsmanclub.model

class StringFilterCondition(
    var field: String?,
    var equals: String?
) : FilterConditions()

/*
 * Filter condition that pairs one field with an array of accepted values. Equality and hashing go
 * by the array's contents rather than its identity.
 */
package com.alriria.craftsmanclub.model

import java.util.Arrays

class ArrayFilterConditions(
    var field: String?,
    var equals: Array<String>
) : FilterConditions() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (ArrayFilterConditions::class.java != other?.javaClass) return false

        other as ArrayFilterConditions

        if (field != other.field) return false
        // Kotlin's == on arrays compares references, so Arrays.equals is needed for two conditions
        // with the same values in the same order to be equal.
        if (!Arrays.equals(equals, other.equals)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = field?.hashCode() ?: 0
        result = 31 * result + Arrays.hashCode(equals)
        return result
    }
}

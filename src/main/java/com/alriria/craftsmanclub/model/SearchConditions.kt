/*
 * Filter condition that pairs field names with a text to contain. Equality and hashing are
 * overridden so that the array is compared by content.
 */
package com.alriria.craftsmanclub.model

data class SearchConditions(
    var field: Array<String>,
    var contains: String
):FilterConditions() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SearchConditions

        // Using == on arrays would compare references, so two equal field lists would not match
        // without contentEquals.
        if (!field.contentEquals(other.field)) return false
        if (contains != other.contains) return false

        return true
    }

    override fun hashCode(): Int {
        // contentHashCode keeps the hash consistent with the content-based equals.
        var result = field.contentHashCode()
        result = 31 * result + contains.hashCode()
        return result
    }
}

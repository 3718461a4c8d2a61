/*
 * Filter condition that matches named fields against an exact value. Two instances are equal when
 * their field contents and value match.
 */
package com.alriria.craftsmanclub.model

data class SearchConditionsEquals(
    var field: Array<String>,
    var equals: String
):FilterConditions() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means a SearchConditions with the same fields is never equal to
        // this.
        if (javaClass != other?.javaClass) return false

        other as SearchConditionsEquals

        // The field array is compared by content here
        if (!field.contentEquals(other.field)) return false
        return equals == other.equals
    }

    override fun hashCode(): Int {
        // contentHashCode matches the content comparison in equals, so equal objects hash alike.
        var result = field.contentHashCode()
        result = 31 * result + equals.hashCode()
        return result
    }
}

/*
 * Carries a paged search request: page number and size, optional sort columns and optional filter
 * conditions, the last defaulting to null.
 */
package com.alriria.craftsmanclub.model

class SearchFilter(
    val pageNumber:Int,
    val pageSize:Int,
    val orderColumns: Array<OrderColumn>?,
    val filterConditions: Array<out Any?>? = null
) {
    /**
     * CREATED_DATE carries no display label.
     */
    enum class SortByOptions (val index: Int, val string: String?) {
        NAME(0, "Name"),
        INV_NUMBER(1, "Inventory Number"),
        LAST_SEEN(2, "Last Seen"),
        MANUFACTURER(3, "Manufacturer"),
        CREATED_DATE(4, null),;

        companion object{
            /**
             * Index 2 gives LAST_SEEN; any unmatched index, such as 4 or -1, yields CREATED_DATE.
             */
            fun getOptionFromInt(itemIndex: Int): SortByOptions{
                when{
                    itemIndex == NAME.index -> return NAME
                    itemIndex == INV_NUMBER.index -> return INV_NUMBER
                    itemIndex == LAST_SEEN.index-> return LAST_SEEN
                    itemIndex == MANUFACTURER.index -> return MANUFACTURER
                    else -> return CREATED_DATE
                }
            }
        }
    }
}

/*
 * Maps the two toolbox tabs to their zero-based positions, 0 and 1.
 */
package com.alriria.craftsmanclub.utils.enums

enum class TabOptionsToolbox(val position: Int) {
    ALL_TOOLS_TAB(0),
    POWERED_UP_TAB(1)
}

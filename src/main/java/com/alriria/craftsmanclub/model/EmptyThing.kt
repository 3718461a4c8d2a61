package com.alriria.craftsmanclub.model

/**
 * Helper class used to express an empty tool
 */
class EmptyThing : Tool () {
    /**
     * Always true, marking this instance as the placeholder tool.
     */
    override fun isAnEmptyTool(): Boolean = true
}

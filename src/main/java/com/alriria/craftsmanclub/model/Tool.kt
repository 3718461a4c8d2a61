/*
 * Abstract base whose subclasses must each say whether they count as empty.
 */
package com.alriria.craftsmanclub.model

abstract class Tool {
    abstract fun isAnEmptyTool(): Boolean
}

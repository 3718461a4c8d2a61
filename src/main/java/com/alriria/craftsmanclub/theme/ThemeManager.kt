/*
 * Exposes the active theme and switches it by theme name.
 */
package com.alriria.craftsmanclub.theme

interface ThemeManager {
    val currentTheme: CATheme
    fun setTheme(name: String)
}

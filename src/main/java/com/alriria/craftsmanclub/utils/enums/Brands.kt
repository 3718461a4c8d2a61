package com.alriria.craftsmanclub.utils.enums

/**
 * The tool brands the app knows. A thing's manufacturer holds the display name; the server takes
 * the server name.
 */
enum class Brands(val displayName: String, val serverName: String) {
    DEWALT("DEWALT", "dewalt"),
    CRAFTSMAN("CRAFTSMAN", "craftsman"),
    BLACKANDDECKER("BLACK+DECKER", "blackanddecker");

    companion object {
        fun getBrand(name: String?): Brands? = values().firstOrNull { it.displayName.equals(name?.trim(), true) }

        fun contains(name: String?): Boolean = getBrand(name) != null
    }
}

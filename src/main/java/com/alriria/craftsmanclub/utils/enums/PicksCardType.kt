/*
 * Declares four picks card kinds as plain enum constants without data.
 */
package com.alriria.craftsmanclub.utils.enums

enum class PicksCardType {
    ADD_TOOL,
    GO_TO_PERKS,
    SHOPIFY,
    GIVE_AWAY
}

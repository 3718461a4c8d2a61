package com.alriria.craftsmanclub.model

/**
 * The account's invitation status as GET consumer/validate reports it.
 */
enum class InviteCodeStatus(val status: String) {
    REDEEMED("REDEEMED")
}

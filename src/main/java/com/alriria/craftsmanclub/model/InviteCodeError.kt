package com.alriria.craftsmanclub.model

/**
 * Error codes the server puts in the body of a refused invitation code.
 */
enum class InviteCodeError(val error: String) {
    CONSUMER_INVITE_NOT_FOUND("CONSUMER_INVITE_NOT_FOUND"),
    CONSUMER_ALREADY_REDEEMED_CODE("CONSUMER_ALREADY_REDEEMED_CODE"),
    CONSUMER_GENERIC_ERROR("CONSUMER_GENERIC_ERROR")
}

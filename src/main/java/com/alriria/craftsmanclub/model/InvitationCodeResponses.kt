/*
 * Groups invitation-code response shapes as nested classes; ValidateInvitationCode wraps a data
 * object whose status is text, not a number.
 */
package com.alriria.craftsmanclub.model

class InvitationCodeResponses {

    data class ValidateInvitationCode(
        var status: Int,
        var data: ValidateInvitationCodeData
    )

    data class ValidateInvitationCodeData(
        var status: String
    )

    /**
     * Flat shape with a success flag, numeric status and message.
     */
    data class ValidateInvitationCodeResponse(
        var success: Boolean,
        var status: Int,
        var message: String
    )
}

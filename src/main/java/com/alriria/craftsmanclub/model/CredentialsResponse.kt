/*
 * Mutable holder for a credentials call's status code, optional error text and optional payload.
 */
package com.alriria.craftsmanclub.model

class CredentialsResponse(
    status: Int,
    error: String?,
    data: CredentialsResponseData?
) {
    var status: Int
    var error: String?
    var data: CredentialsResponseData?

    init {
        this.status = status
        this.error = error
        this.data = data
    }
}

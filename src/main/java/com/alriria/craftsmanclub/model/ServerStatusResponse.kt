/*
 * Ties each named outcome to its HTTP status code, read through status; for example, UNAUTHORIZED
 * is 401.
 */
package com.alriria.craftsmanclub.model

enum class ServerStatusResponse(val status: Int) {
    SUCCESS(200),
    SUCCESS_REGISTRATION(201),
    UNAUTHORIZED(401),
    VALIDATION_ERROR(400),
    FORBIDDEN_CODE(403),
    NOT_FOUND(404),
    TOOL_ALREADY_IN_CLOUD(409),
    SERVER_ERROR(500)
}

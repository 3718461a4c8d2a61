/*
 * Groups access key, secret key and session token as immutable strings.
 */
package com.alriria.craftsmanclub.model

data class AWSAPIKey(
        val accessKey: String,
        val secretKey: String,
        val sessionToken: String
)

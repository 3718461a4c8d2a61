package com.alriria.craftsmanclub.model

/**
 * All fields are nullable and mutable, unlike AWSAPIKey; Expiration stays an unparsed string.
 */
class AWSCredentials(
    var SecretKey: String?,
    var SessionToken: String?,
    var AccessKeyId: String?,
    var Expiration: String?)

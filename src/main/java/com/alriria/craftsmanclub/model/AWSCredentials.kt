package com.alriria.craftsmanclub.model

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and mutable, unlike AWSAPIKey; expiration stays an unparsed string.
 */
class AWSCredentials(
    @SerializedName("SecretKey") var secretKey: String?,
    @SerializedName("SessionToken") var sessionToken: String?,
    @SerializedName("AccessKeyId") var accessKeyId: String?,
    @SerializedName("Expiration") var expiration: String?)

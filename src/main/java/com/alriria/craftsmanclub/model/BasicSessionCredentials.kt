package com.alriria.craftsmanclub.model

/**
 * The parts of a stored login response that requests need, read back by
 * AppPreference.loadSessionData.
 */
class BasicSessionCredentials {
    var authenticated: Boolean = false
    var awsAccessKey: String? = null
    var awsSecretKey: String? = null
    var sessionToken: String? = null
    var sessionExpiration: String? = null
    var sessionRefreshToken: String? = null
    var userName: String? = null
    var identityId: String? = null
    var poolId: String? = null
}

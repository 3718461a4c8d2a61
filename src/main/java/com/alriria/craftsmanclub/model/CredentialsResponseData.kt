/*
 * Payload of a credentials response: tokens, pool and identity ids, AWS credentials, the account,
 * and lists of companies and roles. Every property is mutable and nullable. Gson maps the first
 * four from capitalised JSON keys, and the constructor arguments are copied into the properties.
 */
package com.alriria.craftsmanclub.model

import com.google.gson.annotations.SerializedName

class CredentialsResponseData(
    refreshToken: String?,
    poolId: String?,
    identityId: String?,
    credentials: AWSCredentials?,
    account: Account?,
    companies: List<Company>?,
    roles: List<Roles>?
) {
    /**
     * These null initialisers are overwritten in init.
     */
    @SerializedName("RefreshToken") var refreshToken: String? = null
    @SerializedName("PoolId") var poolId: String? = null
    @SerializedName("IdentityId") var identityId: String? = null
    @SerializedName("Credentials") var credentials: AWSCredentials? = null
    var account: Account? = null
    var companies: List<Company>?
    var roles: List<Roles>?

    init {
        this.refreshToken = refreshToken
        this.poolId = poolId
        this.identityId = identityId
        this.credentials = credentials
        this.account = account
        this.companies = companies
        this.roles = roles
    }
}

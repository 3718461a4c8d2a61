package com.alriria.craftsmanclub.model

/**
 * Every field is nullable and copied straight from the constructor, so callers must handle any of
 * them being absent.
 */
class CredentialsResponseData(
    RefreshToken: String?,
    PoolId: String?,
    IdentityId: String?,
    Credentials: AWSCredentials?,
    account: Account?,
    companies: List<Company>?,
    roles: List<Roles>?
) {
    /**
     * These null initialisers are overwritten in init. The property names keep the capitalisation
     * of the constructor parameters.
     */
    var RefreshToken: String? = null
    var PoolId: String? = null
    var IdentityId: String? = null
    var Credentials: AWSCredentials? = null
    var account: Account? = null
    var companies: List<Company>?
    var roles: List<Roles>?

    init {
        this.RefreshToken = RefreshToken
        this.PoolId = PoolId
        this.IdentityId = IdentityId
        this.Credentials = Credentials
        this.account = account
        this.companies = companies
        this.roles = roles
    }
}

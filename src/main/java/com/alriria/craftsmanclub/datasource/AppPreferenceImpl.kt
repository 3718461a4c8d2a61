/*
 * Keeps app flags and per-user session data in the base class's sharedPreferences. Each user's
 * CredentialsResponse is stored as Gson JSON under that user's name, and KEY_ACTIVE_USER records
 * which name the no-argument loaders read. For that reason storeSessionData must run before
 * loadSessionData() or getCredentials(), and clearSessionData unsets it again. Credential updates
 * read the stored JSON, change it and go back through storeSessionData, which also makes that user
 * active.
 */
package com.alriria.craftsmanclub.datasource

import android.content.Context
import com.alriria.craftsmanclub.model.BasicSessionCredentials
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.ServerStatusResponse
import java.util.Locale

class AppPreferenceImpl(context: Context) : AppPreference(context){

    override var goToPerksPopUp: Boolean
        get() = sharedPreferences.getBoolean(KEY_GO_TO_PERKS_POPUP, false)
        set(goToPerks) = sharedPreferences.edit().putBoolean(KEY_GO_TO_PERKS_POPUP, goToPerks).apply()

    /**
     * True when the account email in credentials is not in the stored set.
     */
    override val userFirstLogin: Boolean
        get() = !alreadyLoggedInUsersSet.contains(credentials.data?.account?.email)


    /**
     * Returns the stored set, or a new empty LinkedHashSet when none is stored yet.
     */
    override val alreadyLoggedInUsersSet: MutableSet<String?>
        get() {
            return sharedPreferences.getStringSet(KEY_ALREADY_LOGGED_IN_USERS_SET, LinkedHashSet<String>())!!
        }

    /**
     * Adds the email and writes the set back, so later userFirstLogin checks for that email return
     * false; an email already present leaves the set unchanged.
     */
    override fun setUserFirstLogin(userEmail: String) {
        val alreadyLoggedInUsers = alreadyLoggedInUsersSet
        alreadyLoggedInUsers.add(userEmail)
        saveAlreadyLoggedInUsersSet(alreadyLoggedInUsers)
    }

    override fun saveAlreadyLoggedInUsersSet(alreadyLoggedInUsers: MutableSet<String?>) {
        sharedPreferences.edit().remove(KEY_ALREADY_LOGGED_IN_USERS_SET).apply()
        sharedPreferences.edit().putStringSet(KEY_ALREADY_LOGGED_IN_USERS_SET, alreadyLoggedInUsers).apply()
    }

    /**
     * Returns the value updateEnv stored as awsKey, or an empty string before updateEnv has run.
     */
    override fun getCurrentSMEnv(): String {
        return sharedPreferences.getString(KEY_AWS_API_KEY, "")!!
    }

    override fun getCurrentScratchOffURL(): String {
        return sharedPreferences.getString(KEY_SCRATCH_OFF_URL, "")!!
    }

    override val activeUser: String?
        get() = sharedPreferences.getString(KEY_ACTIVE_USER, null)

    override fun showCheckBoxIsChecked(): Boolean {
        return sharedPreferences.getBoolean(KEY_CHECK_BOX, false)
    }

    override fun saveCheckBoxState(state: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_CHECK_BOX, state).apply()
    }

    override fun getPerksShowed(): Boolean {
        return sharedPreferences.getBoolean(KEY_PERKS_SHOWED, false)
    }

    override fun setPerksShowed(showed: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_PERKS_SHOWED, showed).apply()
    }

    override fun getPerkPopOverWasShown(): Boolean {
        return sharedPreferences.getBoolean(KEY_PERK_POP_OVER_SHOWN, false)
    }

    override fun setPerkPopOverWasShown(shown: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_PERK_POP_OVER_SHOWN, shown).apply()
    }

    override fun getInvitationCodeActivated(): Boolean {
        return sharedPreferences.getBoolean(KEY_CODE_REDEEMED, false)
    }

    override fun setInvitationCodeActivated(active: Boolean) {
        sharedPreferences.edit().putBoolean(KEY_CODE_REDEEMED, active).apply()
    }

    /**
     * Precondition: an active user name must be stored, or !! throws NullPointerException.
     */
    override fun loadSessionData(): BasicSessionCredentials {
        return loadSessionData(sharedPreferences.getString(KEY_ACTIVE_USER, null)!!)
    }

    /**
     * Reads the JSON under exactly this key, which storeSessionData wrote lowercased and trimmed.
     * With nothing stored it returns a default BasicSessionCredentials. authenticated is true only
     * when the stored status equals SUCCESS.status, and fields are null where data or credentials
     * are missing.
     */
    override fun loadSessionData(userName: String): BasicSessionCredentials {
        val sessionData = sharedPreferences.getString(userName, null)

        if (sessionData == null) return BasicSessionCredentials()

        val response = getCredential(sessionData)
        val sessionCredentials = BasicSessionCredentials().apply {
            authenticated = ServerStatusResponse.SUCCESS.status == response.status
            awsAccessKey = response.data?.credentials?.accessKeyId
            awsSecretKey = response.data?.credentials?.secretKey
            sessionToken = response.data?.credentials?.sessionToken
            sessionExpiration = response.data?.credentials?.expiration
            sessionRefreshToken = response.data?.refreshToken
            this.userName = userName
            identityId = response.data?.identityId
            poolId = response.data?.poolId
        }

        return sessionCredentials
    }

    override fun storeSessionData(userName: String, credentialsResponse: CredentialsResponse) {
        sharedPreferences.edit().putString(userName.lowercase(Locale.getDefault()).trim(), getGsonString(credentialsResponse))
                .putString(KEY_ACTIVE_USER, userName.lowercase(Locale.getDefault()).trim())
                .apply()
    }

    /**
     * Returns without writing when nothing is stored for userName. Otherwise the new response
     * replaces the old one, except that roles are copied from the stored data.
     */
    override fun updateCredentials(userName: String, credentialsResponse: CredentialsResponse) {
        val storedJson = sharedPreferences.getString(userName, null) ?: return

        val old = getCredential(storedJson)

        // Keep the roles from the stored credentials
        credentialsResponse.data?.roles = old.data?.roles

        storeSessionData(userName, credentialsResponse)
    }

    /**
     * Only the account brand changes; the JSON is stored again and made the active user even when
     * data or account is null.
     */
    override fun updateCredentialsBrand(userName: String, newBrand: String) {

        sharedPreferences.getString(userName, null)?.also {

            val old = getCredential(it)

            old.data?.account?.brand = newBrand

            storeSessionData(userName, old)
        }
    }

    private fun getGsonString(credential: CredentialsResponse): String {
        return gson.toJson(credential)
    }

    /**
     * Looks up the active user name, then the JSON under it; !! throws if either lookup finds
     * nothing.
     */
    override fun getCredentials(): CredentialsResponse {
        val json = sharedPreferences.getString(sharedPreferences.getString(KEY_ACTIVE_USER, null), null)!!
        return getCredential(json)
    }

    override fun getCredential(credentialString: String): CredentialsResponse {
        return gson.fromJson(credentialString, CredentialsResponse::class.java)
    }

    override fun updateEnv(url: String, awsKey: String, scratchOffUrl: String) {
        sharedPreferences.edit().putString(KEY_AWS_URL, url).putString(KEY_AWS_API_KEY, awsKey).putString(KEY_SCRATCH_OFF_URL, scratchOffUrl).apply()
    }

    /**
     * Putting null removes the active user. Stored per-user JSON stays, the invitation flag reads
     * false, and the perks flags are removed, so they read false again.
     */
    override fun clearSessionData() {
        sharedPreferences.edit().putString(KEY_ACTIVE_USER, null).apply()
        sharedPreferences.edit().putBoolean(KEY_CODE_REDEEMED, false).apply()
        sharedPreferences.edit().remove(KEY_PERKS_SHOWED).remove(KEY_GO_TO_PERKS_POPUP).apply()
    }
}

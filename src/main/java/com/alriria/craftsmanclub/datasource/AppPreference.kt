/*
 * Abstract contract for the app's stored state, kept in one private SharedPreferences file. The
 * file name and keys live in the companion, so other code, such as CraftsmanClubApplication, reads
 * the same entries. Concrete subclasses implement every abstract member on top of the protected
 * sharedPreferences and gson. credentials is a read-only view that calls getCredentials on each
 * access.
 */
package com.alriria.craftsmanclub.datasource

import android.content.Context
import android.content.SharedPreferences
import com.alriria.craftsmanclub.model.BasicSessionCredentials
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.google.gson.Gson

/**
 * The app's stored state: sessions per user, the active user, the chosen environment and the
 * one-time flags of the screens. AppPreferenceImpl keeps it in SharedPreferences.
 */
abstract class AppPreference(context: Context) {

    /**
     * Opened from the passed Context in the base constructor, so it exists before any subclass
     * initializer runs.
     */
    protected val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    protected val gson = Gson()

    /** The active user's stored login response. */
    @get:JvmName("credentials")
    val credentials: CredentialsResponse
        get() = getCredentials()

    abstract var goToPerksPopUp: Boolean
    abstract val userFirstLogin: Boolean
    abstract val alreadyLoggedInUsersSet: MutableSet<String?>
    abstract val activeUser: String?

    abstract fun setUserFirstLogin(userEmail: String)
    abstract fun saveAlreadyLoggedInUsersSet(alreadyLoggedInUsers: MutableSet<String?>)
    abstract fun getCurrentSMEnv(): String
    abstract fun getCurrentScratchOffURL(): String
    abstract fun showCheckBoxIsChecked(): Boolean
    abstract fun saveCheckBoxState(state: Boolean)
    abstract fun getPerksShowed(): Boolean
    abstract fun setPerksShowed(showed: Boolean)
    abstract fun getPerkPopOverWasShown(): Boolean
    abstract fun setPerkPopOverWasShown(shown: Boolean)
    abstract fun getInvitationCodeActivated(): Boolean
    abstract fun setInvitationCodeActivated(active: Boolean)
    abstract fun loadSessionData(): BasicSessionCredentials
    abstract fun loadSessionData(userName: String): BasicSessionCredentials
    abstract fun storeSessionData(userName: String, credentialsResponse: CredentialsResponse)
    abstract fun updateCredentials(userName: String, credentialsResponse: CredentialsResponse)
    abstract fun updateCredentialsBrand(userName: String, newBrand: String)
    abstract fun getCredentials(): CredentialsResponse
    abstract fun getCredential(credentialString: String): CredentialsResponse
    abstract fun updateEnv(url: String, awsKey: String, scratchOffUrl: String)
    abstract fun clearSessionData()

    companion object {
        // Changing this value or any key value below leaves data stored under the old name unread
        // on existing installs.
        const val PREFERENCES_NAME = "craftsman_club_preferences"
        const val KEY_GO_TO_PERKS_POPUP = "go_to_perks_popup"
        const val KEY_ALREADY_LOGGED_IN_USERS_SET = "already_logged_in_users"
        // CraftsmanClubApplication reads this entry as the API key it passes to AWSAPICall.
        const val KEY_AWS_API_KEY = "env_url"
        // Whether this key is present decides on its own whether CraftsmanClubApplication stores
        // the DEV environment before building the component.
        const val KEY_AWS_URL = "aws_url"
        const val KEY_SCRATCH_OFF_URL = "scratch_off_url"
        const val KEY_ACTIVE_USER = "active_user"
        const val KEY_CHECK_BOX = "check_box"
        const val KEY_PERKS_SHOWED = "perks_showed"
        const val KEY_PERK_POP_OVER_SHOWN = "perk_pop_over_shown"
        const val KEY_CODE_REDEEMED = "code_redeemed"
    }
}

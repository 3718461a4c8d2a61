/*
 * Builds InvitationCodeViewModel for a ViewModelProvider, creating a new InvitationCodeRepository
 * from the given REST client and preferences with Dispatchers.IO.
 */
package com.alriria.craftsmanclub.ui.verificationcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.InvitationCodeRepository
import kotlinx.coroutines.Dispatchers

class InvitationCodeViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; any unrelated class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(InvitationCodeViewModel::class.java)) {
            // The cast to T is unchecked, hence the suppression above.
            return InvitationCodeViewModel(
                InvitationCodeRepository(restApiCall, appPreferences, Dispatchers.IO)
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

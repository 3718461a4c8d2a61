/*
 * Builds PerksViewModel for a ViewModelProvider, creating its raffle and thing repositories from
 * the shared preferences and REST client, each given Dispatchers.IO.
 */
package com.alriria.craftsmanclub.ui.perks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.RaffleRepository
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.Dispatchers

class PerksViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
       // Passes only for PerksViewModel or one of its supertypes. Any other class gets an
       // IllegalArgumentException.
       if (modelClass.isAssignableFrom(PerksViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PerksViewModel(
                RaffleRepository(restApiCall, appPreferences, Dispatchers.IO),
                ThingRepository(restApiCall,appPreferences, Dispatchers.IO)
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

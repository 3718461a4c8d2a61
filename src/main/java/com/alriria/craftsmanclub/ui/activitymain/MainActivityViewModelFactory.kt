/*
 * Builds MainActivityViewModel for a ViewModelProvider. It wires the ViewModel to a
 * ThingRepository made from the given RestApiCall and preferences, running on Dispatchers.IO.
 */
package com.alriria.craftsmanclub.ui.activitymain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.Dispatchers

class MainActivityViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself.
        if (modelClass.isAssignableFrom(MainActivityViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")

            return MainActivityViewModel(
                appPreferences,
                ThingRepository(restApiCall, appPreferences, Dispatchers.IO)
            )
                    as T
        }
        // Any other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

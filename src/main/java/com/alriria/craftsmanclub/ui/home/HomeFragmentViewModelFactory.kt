/*
 * Supplies HomeViewModel to ViewModelProvider, wrapping the injected preferences and REST client
 * in a ThingRepository that runs on the IO dispatcher. A requested class that HomeViewModel is not
 * assignable to fails with IllegalArgumentException.
 */
package com.alriria.craftsmanclub.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.Dispatchers

class HomeFragmentViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            return HomeViewModel(
                ThingRepository(
                    restApiCall,
                    appPreferences, Dispatchers.IO)
            ) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

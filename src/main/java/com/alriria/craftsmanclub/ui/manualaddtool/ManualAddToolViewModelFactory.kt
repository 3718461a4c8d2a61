/*
 * Supplies ManualAddToolViewModel to ViewModelProvider and wires it to a ThingRepository built
 * from the given preferences and REST client on the IO dispatcher.
 */
package com.alriria.craftsmanclub.ui.manualaddtool

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.Dispatchers

class ManualAddToolViewModelFactory(val appPreferences: AppPreference, val restApiCall: RestApiCall) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ManualAddToolViewModel::class.java))
            // Each call builds a fresh ThingRepository; the unchecked cast relies on the
            // isAssignableFrom check above.
            return ManualAddToolViewModel(thingRepository = ThingRepository(restApi = restApiCall, appPreferences = appPreferences, defaultDispatcher = Dispatchers.IO)) as T
        // Any other requested class ends here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

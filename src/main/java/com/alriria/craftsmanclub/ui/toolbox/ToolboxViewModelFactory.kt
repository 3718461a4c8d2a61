/*
 * Builds ToolboxViewModel instances for ViewModelProvider. Each ToolboxViewModel gets a new
 * ThingRepository that wraps the given RestApiCall and AppPreference and uses the IO dispatcher.
 * Any other requested class fails.
 */
package com.alriria.craftsmanclub.ui.toolbox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.Dispatchers

class ToolboxViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom also accepts a request for a supertype of ToolboxViewModel, so the
            // unchecked cast below cannot fail.
            if (modelClass.isAssignableFrom(ToolboxViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ToolboxViewModel(ThingRepository(restApiCall, appPreferences, Dispatchers.IO)) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

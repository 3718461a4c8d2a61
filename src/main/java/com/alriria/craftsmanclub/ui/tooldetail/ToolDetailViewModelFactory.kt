/*
 * Builds ToolDetailViewModel for a ViewModelProvider from the REST client, the preferences, the
 * Thing and a Context.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.repository.ToolManualsRepository
import kotlinx.coroutines.Dispatchers

class ToolDetailViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    val thing: Thing,
    val context: Context
    ) : ViewModelProvider.Factory {
    /**
     * Two ThingRepository instances are made with the same arguments. One goes to the view model,
     * and the other goes into ToolManualsRepository along with the context. Only classes that
     * ToolDetailViewModel can be assigned to are accepted.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ToolDetailViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return ToolDetailViewModel(
                ThingRepository(restApiCall, appPreferences, Dispatchers.IO),
                thing,
                ToolManualsRepository(restApiCall, appPreferences, Dispatchers.IO, ThingRepository(restApiCall, appPreferences, Dispatchers.IO), context)
            ) as T
        }
        // Any other requested class ends here with IllegalArgumentException.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

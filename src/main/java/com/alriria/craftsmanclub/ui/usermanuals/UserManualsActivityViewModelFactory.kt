/*
 * Creates UserManualsActivityViewModel for a ViewModelProvider. It builds a ThingRepository and a
 * ToolManualsRepository that receives that same ThingRepository, both on Dispatchers.IO, from the
 * given preferences, API client and context. Every create call builds new repositories.
 */
package com.alriria.craftsmanclub.ui.usermanuals

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.repository.ToolManualsRepository
import kotlinx.coroutines.Dispatchers

class UserManualsActivityViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    val context: Context
) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Any other requested class falls to the throw below.
        if (modelClass.isAssignableFrom(UserManualsActivityViewModel::class.java)) {
            val thingRepository = (ThingRepository(restApiCall, appPreferences, Dispatchers.IO))
            val toolManualsRepository = ToolManualsRepository(
                restApiCall,
                appPreferences,
                Dispatchers.IO,
                thingRepository,
                context
            )
            // The cast is unchecked, but the isAssignableFrom test above guarantees it holds.
            @Suppress("UNCHECKED_CAST")
            return (UserManualsActivityViewModel(thingRepository, toolManualsRepository)) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}

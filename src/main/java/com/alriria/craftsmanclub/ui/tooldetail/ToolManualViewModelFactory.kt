package com.alriria.craftsmanclub.ui.tooldetail

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.repository.ToolManualsRepository
import kotlinx.coroutines.Dispatchers

/**
 * Manages the creation of [ToolManualViewModel]
 * @property appPreferences An instance of our [AppPreference] that can persist primitive data type
 * @property restApiCall An instance of [RestApiCall] to make API calls
 */
class ToolManualViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    private val toolModel: String?,
    private val manualURL: String?,
    val context: Context
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked. It is sound only because the isAssignableFrom test guards it.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ToolManualViewModel::class.java))
            // Each creation builds a fresh repository chain on Dispatchers.IO. ThingRepository
            // shares the same API client and preferences.
            return ToolManualViewModel(
                toolModel,
                manualURL,
                ToolManualsRepository(
                    restApiCall, appPreferences, Dispatchers.IO,
                    ThingRepository(restApiCall, appPreferences, Dispatchers.IO),
                    context
                )
            ) as T
        else throw IllegalArgumentException("Unknown ViewModel class")
    }
}

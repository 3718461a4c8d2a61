/*
 * Builds ThemePreferencesViewModel for ViewModelProvider. Each create call wires a new
 * BrandRepository from the injected preference store, REST client, IO dispatcher and context.
 */
package com.alriria.craftsmanclub.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.BrandRepository
import kotlinx.coroutines.Dispatchers

class ThemePreferencesViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    val context: Context
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, but the class check below makes sure T is ThemePreferencesViewModel
     * or a supertype of it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ThemePreferencesViewModel::class.java)) {
            return ThemePreferencesViewModel(
                BrandRepository(
                    restApiCall, appPreferences, Dispatchers.IO, context)
            ) as T
        }
        // Any other requested class fails here, so this factory serves only the one ViewModel.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/*
 * Supplies ScanSuccessViewModel to a ViewModelProvider, building a fresh ThingRepository from the
 * REST client and preferences on the IO dispatcher and passing the analytics API through.
 */
package com.alriria.craftsmanclub.ui.usnsuccesscan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.Dispatchers

class ScanSuccessViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    val analyticsApi: AnalyticsApi
) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts ScanSuccessViewModel or any of its supertypes, and the cast to
        // T is unchecked; any other class reaches the exception below.
        if (modelClass.isAssignableFrom(ScanSuccessViewModel::class.java))
            return ScanSuccessViewModel(
                ThingRepository(restApiCall, appPreferences, Dispatchers.IO),
                analyticsApi
            ) as T

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

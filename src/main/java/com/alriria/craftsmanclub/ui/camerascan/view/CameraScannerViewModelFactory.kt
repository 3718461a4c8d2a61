/*
 * Builds a CameraScannerViewModel for a ViewModelProvider. create checks the requested class and,
 * when it can take a CameraScannerViewModel, wires one up. The wiring uses a new ThingRepository
 * made from the held RestApiCall and preferences on Dispatchers.IO, plus the held scanner and
 * analytics.
 */
package com.alriria.craftsmanclub.ui.camerascan.view

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.BarcodeScanner
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.ui.camerascan.CameraScannerViewModel
import kotlinx.coroutines.Dispatchers

class CameraScannerViewModelFactory(
    val application: Application,
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    val barcodeScanner: BarcodeScanner,
    val analytics: AnalyticsApi
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(CameraScannerViewModel::class.java))
            return CameraScannerViewModel(application, ThingRepository(restApiCall, appPreferences, Dispatchers.IO), barcodeScanner, analytics) as T
        // Any other requested class fails here, so this factory serves only that one view model.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

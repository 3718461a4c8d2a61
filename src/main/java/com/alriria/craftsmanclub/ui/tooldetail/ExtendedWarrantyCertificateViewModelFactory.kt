/*
 * Builds ExtendedWarrantyCertificateViewModel for a ViewModelProvider. It wires a new
 * ThingRepository from the REST client and preferences on Dispatchers.IO, together with the given
 * Thing and files folder.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ThingRepository
import java.io.File
import kotlinx.coroutines.Dispatchers

class ExtendedWarrantyCertificateViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    val thing: Thing,
    private val filesDir : File) : ViewModelProvider.Factory {
    /**
     * Any class that ExtendedWarrantyCertificateViewModel can be assigned to passes, ViewModel
     * itself included, so the unchecked cast holds for the instance built here.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ExtendedWarrantyCertificateViewModel::class.java)) {

            @Suppress("UNCHECKED_CAST")
            return ExtendedWarrantyCertificateViewModel(
                ThingRepository(restApiCall, appPreferences, Dispatchers.IO),
                thing,
                filesDir
            ) as T
        }
        // Every other requested class is rejected.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

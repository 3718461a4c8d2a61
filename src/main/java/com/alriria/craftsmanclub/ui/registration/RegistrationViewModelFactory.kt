/*
 * Builds a RegistrationViewModel for ViewModelProvider and wires its LoginRepository over a
 * LoginDataSource. The same AppPreference instance is shared by the repository and the data
 * source.
 */
package com.alriria.craftsmanclub.ui.registration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.LoginRepository

class RegistrationViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype of RegistrationViewModel, so such a request
        // receives this view model.
        if (modelClass.isAssignableFrom(RegistrationViewModel::class.java)) {
            return RegistrationViewModel(
                LoginRepository(
                    appPreferences,
                    LoginDataSource(
                        restApiCall,
                        appPreferences
                    )
                )
            ) as T
        }
        // Any other requested class fails here instead of returning a wrongly typed instance.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

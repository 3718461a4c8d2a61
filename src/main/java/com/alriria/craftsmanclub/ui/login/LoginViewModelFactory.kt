/*
 * Creates LoginViewModel for ViewModelProvider. The same AppPreference instance goes to both
 * LoginRepository and its LoginDataSource, along with the RestApiCall. Any other requested class
 * is rejected.
 */
package com.alriria.craftsmanclub.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.datasource.LoginDataSource
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.LoginRepository

/**
 * ViewModel provider factory to instantiate LoginViewModel.
 * Required given LoginViewModel has a non-empty constructor
 */
class LoginViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall
) : ViewModelProvider.Factory {


    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // Only reached for LoginViewModel or a supertype of it, so the unchecked cast fits.
        if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            return LoginViewModel(
                LoginRepository(
                    appPreferences,
                    LoginDataSource(restApiCall, appPreferences)
                )
            ) as T
        }
        // Thrown for any unrelated ViewModel class.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

/*
 * Lets ViewModelProvider build MyAccountViewModel, which needs constructor arguments, by wrapping
 * the given preferences, API client and context in an AccountRepository that is handed
 * Dispatchers.IO.
 */
package com.alriria.craftsmanclub.ui.settings

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.AccountRepository
import kotlinx.coroutines.Dispatchers

class MyAccountViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall,
    val context: Context
) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a request for a supertype such as ViewModel itself; the
        // cast to T is unchecked, hence the suppression above.
        if (modelClass.isAssignableFrom(MyAccountViewModel::class.java)) {
            return MyAccountViewModel(
                AccountRepository(
                    restApiCall,
                    appPreferences,
                    Dispatchers.IO,
                    context
                )
            ) as T
        }
        // Any other requested class fails here instead of returning an object of the wrong type.
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}

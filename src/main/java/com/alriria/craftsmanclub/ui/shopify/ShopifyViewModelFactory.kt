/*
 * Builds ShopifyViewModel instances for ViewModelProvider, wiring each one to a new
 * ShopifyRepository over the supplied API client and preferences.
 */
package com.alriria.craftsmanclub.ui.shopify

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.repository.ShopifyRepository
import kotlinx.coroutines.Dispatchers

/**
 * Factory for obtaining the Shopify screen view model backed by a [ShopifyRepository].
 */
class ShopifyViewModelFactory(
    val appPreferences: AppPreference,
    val restApiCall: RestApiCall
) : ViewModelProvider.Factory {

    /**
     * Each call creates its own repository, with blocking work sent to Dispatchers.IO.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ShopifyViewModel::class.java)) {
            // The cast is unchecked because T is erased at runtime. The isAssignableFrom test
            // above is what makes it hold.
            @Suppress("UNCHECKED_CAST")
            return ShopifyViewModel(
                shopifyRepository = ShopifyRepository(
                    restApi = restApiCall,
                    appPreferences = appPreferences,
                    defaultDispatcher = Dispatchers.IO
                )
            ) as T
        }
        // Any other requested class fails here.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}

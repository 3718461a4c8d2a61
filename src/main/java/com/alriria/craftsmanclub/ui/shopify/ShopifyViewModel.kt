/*
 * Asks the repository for a Shopify URL on the view model's coroutine scope and publishes it as
 * LiveData, along with a loading flag. Callers invoke generateShopifyURL and observe shopifyUri
 * and isLoading.
 */
package com.alriria.craftsmanclub.ui.shopify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.ShopifyRepository
import kotlinx.coroutines.launch

class ShopifyViewModel(
    private val shopifyRepository: ShopifyRepository
) : ViewModel() {

    private val _shopifyUri = MutableLiveData<String?>()
    val shopifyUri: LiveData<String?> = _shopifyUri

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Loading is set to true before the request and posted false only after the URI value. Any
     * status other than SUCCESS posts null, so observers must read null as failure.
     */
    fun generateShopifyURL() {
        _isLoading.postValue(true)
        viewModelScope.launch {
            val response = shopifyRepository.generateShopifyURL()
            when (response.status) {
                Status.SUCCESS -> {
                    _shopifyUri.postValue(response.data)
                }
                else -> {
                    _shopifyUri.postValue(null)
                }
            }
            _isLoading.postValue(false)
        }
    }
}

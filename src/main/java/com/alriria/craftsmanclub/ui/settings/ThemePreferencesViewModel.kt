/*
 * Runs a brand update and reports its progress and outcome through three LiveData streams.
 * updateBrand starts a coroutine in viewModelScope, so it is cancelled when the ViewModel is
 * cleared. It sets loading on, waits for BrandRepository.updateBrand, then posts either the saved
 * brand or an error flag. postValue is used, so the values can be set from whatever thread the
 * coroutine runs on.
 */
package com.alriria.craftsmanclub.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.BrandRepository
import kotlinx.coroutines.launch

class ThemePreferencesViewModel(
    private val brandRepository: BrandRepository
) : ViewModel() {

    private val _isLoadingObservable = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean> get() = _isLoadingObservable

    /**
     * Carries the brand string that was saved. It is posted only on success, so observers get the
     * new value and not a flag.
     */
    private val _isBrandUpdatedObservable = MutableLiveData<String>()
    val isBrandUpdatedObservable: LiveData<String> get() = _isBrandUpdatedObservable

    /**
     * Set to true on a failed update. It is never reset here, so it keeps holding true after the
     * first failure.
     */
    private val _errorObservable = MutableLiveData<Boolean>()
    val errorObservable: LiveData<Boolean> get() = _errorObservable

    fun updateBrand(newBrand: String) {
        viewModelScope.launch {
            _isLoadingObservable.postValue(true)
            val result = brandRepository.updateBrand(newBrand)

            when(result.status) {
                Status.SUCCESS -> {
                    _isBrandUpdatedObservable.postValue(newBrand)
                    _isLoadingObservable.postValue(false)
                }
                Status.ERROR -> {
                    _errorObservable.postValue(true)
                    _isLoadingObservable.postValue(false)
                }
                // These statuses post nothing here, and only the reset after the when clears
                // loading.
                Status.LOADING, Status.FETCHING ->{}
            }
            _isLoadingObservable.postValue(false)
        }
    }
}

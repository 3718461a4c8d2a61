/*
 * Backs the home screen: getPerks loads progress steps from the repository on viewModelScope and
 * publishes whether the user qualifies, with a loading flag around the request.
 */
package com.alriria.craftsmanclub.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.launch

class HomeViewModel (private val thingRepository: ThingRepository) : ViewModel() {

    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    private val _qualified = MutableLiveData<Boolean>()
    private val _isLoading = MutableLiveData<Boolean>()
    val qualified: LiveData<Boolean> = _qualified
    val isLoading: LiveData<Boolean> = _isLoading
    val text: LiveData<String> = _text

    fun getPerks() {
        viewModelScope.launch {
            _isLoading.postValue(true)
            val callback = thingRepository.getProgressSteps()
            when (callback.status) {
                Status.SUCCESS -> {
                    val result: PerksResponse? = callback.data

                    if (result != null) {
                        // Qualified only when steps equals numSteps, e.g. 5 of 5 posts true and 3
                        // of 5 posts false; a null data gives null == null, which posts true.
                        if (result.data?.steps == result.data?.numSteps) _qualified.postValue(true)
                        else _qualified.postValue(false)
                    }
                }

                else -> {}
            }
            // Runs after every status, so loading clears unless the call throws; on a non-success
            // status, qualified keeps its previous value.
            _isLoading.postValue(false)
        }
    }
}

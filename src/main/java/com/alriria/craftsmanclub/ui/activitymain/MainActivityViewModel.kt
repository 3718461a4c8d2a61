/*
 * Runs a first-login check for the main screen. firstLogin issues one search of things, and
 * publishes true through isFirstLogin only when that search succeeds and the stored preference
 * still reports a first login. The work runs in viewModelScope, so it is cancelled, pause
 * included, when the ViewModel is cleared.
 */
package com.alriria.craftsmanclub.ui.activitymain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainActivityViewModel(
    private val appPreference: AppPreference,
    private val thingRepository: ThingRepository
) : ViewModel() {

    private val _isFirstLogin = MutableLiveData<Boolean>()
    val isFirstLogin: LiveData<Boolean> = _isFirstLogin

    companion object {
        const val PAGE_SIZE = 500
    }

    fun firstLogin(userEmail: String) {
        val searchFilter = SearchFilter(
            pageNumber = 1,
            pageSize = PAGE_SIZE,
            orderColumns = Utils.createSortBy(SearchFilter.SortByOptions.CREATED_DATE, true)
        )

        viewModelScope.launch {
            val response = thingRepository.searchThing(searchFilter)
            when (response.status) {
                Status.SUCCESS -> {

                    if (appPreference.userFirstLogin) {

                        // Waits two seconds before signalling the first login.
                        delay(2000)
                        _isFirstLogin.postValue(true)
                        // The preference is updated only after true is posted, so a cancellation
                        // during the pause skips both steps.
                        appPreference.setUserFirstLogin(userEmail)
                    }
                }

                // Error and loading outcomes post nothing, so observers never get a value from a
                // failed search.
                Status.ERROR -> {}
                Status.LOADING -> {}
                else -> {}
            }
        }
    }
}

/*
 * Builds the list of tools that have a downloadable manual. getAllToolsList fetches one page of
 * things, keeps those whose manufacturer is in Brands and drops repeated model numbers.
 * getToolsWithManual then looks up a manual URL and a product item for each remaining thing, and
 * sortListByModelNumber posts the sorted result. Loading, empty and error states go to their own
 * LiveData. All work runs in viewModelScope coroutines, so it stops when the ViewModel is cleared.
 */
package com.alriria.craftsmanclub.ui.usermanuals

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.repository.ToolManualsRepository
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.utils.enums.Brands
import kotlinx.coroutines.launch

class UserManualsActivityViewModel(
    private val thingRepository: ThingRepository,
    private val manualsRepository: ToolManualsRepository
) : ViewModel() {

    companion object {
        /**
         * Only one page of this size is requested, so things beyond the first 500 are never
         * considered.
         */
        const val PAGE_SIZE = 500
    }

    //loader
    private val _isLoadingObservable = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean>
        get() {
            return _isLoadingObservable
        }

    private val _isEmptyListObservable = MutableLiveData<Boolean>()
    val isEmptyListObservable: LiveData<Boolean>
        get() {
            return _isEmptyListObservable
        }

    private val _userManualsList = MutableLiveData<List<UserManualToolResponse>>()
    val userManualsList: LiveData<List<UserManualToolResponse>>
        get() {
            return _userManualsList
        }

    private val _errorObservable = MutableLiveData<String>()
    val errorObservable: LiveData<String>
        get() {
            return _errorObservable
        }

    /**
     * For getting the user manuals
     */
    private fun getToolsWithManual(thingsList: List<Thing>) {
        // Filled one thing at a time inside the coroutine, because each lookup is awaited in turn;
        // it is read only after the loop finishes.
        val listOfToolsWithManuals: MutableList<UserManualToolResponse> = mutableListOf()

        viewModelScope.launch {
            for (thing in thingsList) {
                val downloadUrl = manualsRepository.downloadToolManualUrl(thing.modelNumber)
                // Do not show tool in list if manual is not found
                if (downloadUrl == null) continue
                // Add value to container
                manualsRepository.productItemLookUp(thing)?.let {
                    listOfToolsWithManuals.add(UserManualToolResponse(it, downloadUrl))
                }
            }

            sortListByModelNumber(listOfToolsWithManuals)

            // Posted on every path, so when the result is empty, false reaches the loader twice.
            _isLoadingObservable.postValue(false)
        }
    }

    private fun sortListByModelNumber(listOfToolsWithManuals: MutableList<UserManualToolResponse>) {
        // Orders by sku and falls back to modelName when sku is null, e.g. sku "A" sorts before an
        // item with null sku and modelName "B"; a null key from both sorts first.
        val sortedList =
            listOfToolsWithManuals.sortedBy { item -> item.tool.sku ?: item.tool.modelName }
        // An empty result posts the empty flag instead of an empty list, so userManualsList keeps
        // whatever value it held before.
        if (!sortedList.isNullOrEmpty())
            _userManualsList.postValue(sortedList)
        else {
            _isEmptyListObservable.postValue(true)
            _isLoadingObservable.postValue(false)
        }
    }

    /**
     * For fetching list of tools.
     */
    fun getAllToolsList() {
        // Always the first page; nothing here requests a later one.
        val pageNumber = 1
        val searchFilter = SearchFilter(
            pageNumber,
            PAGE_SIZE,
            Utils.createSortBy(SearchFilter.SortByOptions.CREATED_DATE, true),
            null
        )

        viewModelScope.launch {
            // Set before the request so the loader shows during the search and the manual lookups
            // that follow.
            _isLoadingObservable.postValue(true)
            thingRepository.searchThing(searchFilter).apply {
                when (status) {
                    Status.SUCCESS -> {
                        val thingsList =
                            data?.things
                        // Also true when data or things is null, which is treated the same as an
                        // empty page.
                        if (thingsList.isNullOrEmpty()) {
                            _isEmptyListObservable.postValue(true)
                            _isLoadingObservable.postValue(false)
                        } else {

                            //First we need to match brands
                            val brandsMatchingList =
                                thingsList.filter { Brands.contains(it.manufacturer) }
                            // Then we need to remove model_number duplicates
                            val uniqueModelNumbers: MutableSet<String?> = HashSet()
                            // HashSet.add returns false for a model number already seen, so only
                            // the first thing per model number is kept, in list order; a null
                            // model number is kept once.
                            val finalList =
                                brandsMatchingList.filter { uniqueModelNumbers.add(it.modelNumber) }
                            //UI should be updated
                            getToolsWithManual(finalList)
                        }
                    }
                    Status.ERROR -> {
                        // Falls back to the enum's name when the response has no message.
                        _errorObservable.postValue(
                            message
                                ?: Status.ERROR.toString()
                        )
                        // The empty flag is also set, so the screen shows its empty state
                        // alongside the error.
                        _isEmptyListObservable.postValue(true)
                        _isLoadingObservable.postValue(false)
                    }
                    else -> {
                    }
                }
            }

        }
    }

    /**
     * Pairs the looked-up product item with its manual download URL; one is built per tool shown
     * in the list.
     */
    data class UserManualToolResponse(
        val tool: ProductsItem,
        val toolManualURL: String
    )

}

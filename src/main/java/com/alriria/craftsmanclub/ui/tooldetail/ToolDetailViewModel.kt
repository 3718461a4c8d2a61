/*
 * Holds the state of a tool detail screen and exposes it as read-only LiveData backed by private
 * mutable copies. A power-up runs in order: powerUpTool calls the repository, and on success
 * getUpdatedThing fetches the thing again by id. updateThingObject then fills a missing image from
 * the brand's product list, with a bare-tool fallback for DEWALT, before posting it. The mutable
 * tool is shared state: getManualPdfURL and the image lookup read it, and it is replaced whenever
 * an updated thing is posted. Every update uses postValue, so it can run inside coroutines.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.StringFilterCondition
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.repository.ToolManualsRepository
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.utils.enums.Brands
import com.alriria.craftsmanclub.utils.enums.Brands.DEWALT
import java.io.File
import java.util.Locale
import kotlinx.coroutines.launch

class ToolDetailViewModel internal constructor(
    val thingRepository: ThingRepository,
    var tool: Thing, private var manualsRepository: ToolManualsRepository
) : ViewModel() {

    private val _errorObservable = MutableLiveData<String>()
    private val _isLoadingObservable = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean> = _isLoadingObservable
    val errorObservable: LiveData<String> = _errorObservable

    private val _thing = MutableLiveData<Thing>()
    val thing: LiveData<Thing> = _thing

    private val _steps = MutableLiveData<PerksResponse>()
    val steps: LiveData<PerksResponse> = _steps

    /**
     * The first value is true on success, when the message is null; otherwise it is false and
     * carries the repository message.
     */
    private val _powerUpResult = MutableLiveData<Pair<Boolean, String?>>()
    val powerUpResult: LiveData<Pair<Boolean, String?>> = _powerUpResult

    private val _toolManual = MutableLiveData<Pair<String, File>>()
    val toolManual: LiveData<Pair<String, File>> = _toolManual

    /**
     * Holds the model number and the manual URL, or null when the repository found no URL.
     */
    private val _toolManualURL = MutableLiveData<Pair<String?, String>?>()
    val toolManualURL: LiveData<Pair<String?, String>?> = _toolManualURL

    /**
     * Becomes true the first time updateThingObject runs and is never reset in this class.
     */
    var validatePerks: Boolean = false


    init {
        // Posted asynchronously, so observers receive the constructor's tool after the current
        // main-thread work finishes.
        _thing.postValue(tool)
    }

    // Looks up the bare-tool variant (model number with a "B" suffix) and returns its image URL.
    private suspend fun getBareToolImageUrl(brand: Brands, modelNumber: String): String? {
        var modelNumber = modelNumber
        // For example, "DCD771" becomes "DCD771B".
        modelNumber = "${modelNumber}B"
        val response = thingRepository.getToolListByBrand(brand.serverName, modelNumber).data
        response?.data?.products
            ?.forEach {
                // Matching ignores case, and the first match returns its imageUrl, which may
                // itself be null.
                if (it.modelName?.lowercase(Locale.getDefault()) == modelNumber.lowercase(Locale.getDefault()))
                    return@getBareToolImageUrl it.imageUrl

            }
        return null
    }

    private fun getSearchByThingIdFilter(thingId: String): SearchFilter {
        val stringFilterCondition = StringFilterCondition("thing.thingId", thingId)
        // Searches page 1 with two results per page, filtered on thing.thingId and ordered by
        // creation date.
        val value =
            SearchFilter(
                pageSize = 2,
                pageNumber = 1,
                orderColumns = Utils.createSortBy(
                    SearchFilter.SortByOptions.CREATED_DATE,
                    isDefault = true
                ),
                filterConditions = arrayListOf(stringFilterCondition).toTypedArray<Any>()
            )
        return value
    }

    fun getManualPdfURL(){
        // Only runs for manufacturers that Brands recognizes; otherwise nothing is posted and the
        // loading flag is not touched.
        if (Brands.contains(tool.manufacturer)){
            viewModelScope.launch {
                _isLoadingObservable.postValue(true)
                val result = manualsRepository.downloadToolManualUrl(tool.modelNumber)
                if (result != null)
                    _toolManualURL.postValue(Pair(tool.modelNumber,result))
                else
                    _toolManualURL.postValue(null)
                _isLoadingObservable.postValue(false)
            }
        }
    }

    fun getPerks() {
        viewModelScope.launch {
            val callback = thingRepository.getProgressSteps()
            when (callback.status) {
                Status.SUCCESS -> {
                    // A success with null data posts nothing.
                    callback.data ?: return@launch
                    _steps.postValue(callback.data)
                }

                Status.ERROR -> {
                    // Without a message, the fallback is the enum's string form.
                    _errorObservable.postValue(callback.message ?: Status.ERROR.toString())
                }

                else -> {}
            }
        }
    }

    suspend fun getUpdatedThing(thing: Thing) {
        // Throws if thingId is null; powerUpTool checks the id before this point.
        val searchByThingId = getSearchByThingIdFilter(thing.thingId!!)
        val result = thingRepository.searchThing(searchByThingId)
        when (result.status) {
            Status.SUCCESS -> {
                // Only the first search result is used.
                val newThing = result.data?.things?.firstOrNull()
                if (newThing != null) {
                    // Loading is cleared before updateThingObject, so any image lookup it starts
                    // runs with no loading shown.
                    _isLoadingObservable.postValue(false)
                    updateThingObject(newThing)
                } else {
                    _isLoadingObservable.postValue(false)
                    _errorObservable.postValue(result.message ?: Status.ERROR.toString())
                }
            }

            Status.ERROR -> {
                _isLoadingObservable.postValue(false)
                _errorObservable.postValue(result.message ?: Status.ERROR.toString())
            }

            else -> {}
        }
    }

    fun powerUpTool(thing: Thing) {
        val thingId = thing.thingId
        if (thingId != null)
            viewModelScope.launch {
                // On success the flag stays true until getUpdatedThing clears it.
                _isLoadingObservable.postValue(true)
                val callback = thingRepository.powerUpTool(thingId)
                when (callback.status) {
                    Status.SUCCESS -> {
                        _powerUpResult.postValue(Pair(true, null))
                        getUpdatedThing(thing)
                    }

                    else -> {
                        // A failure message also goes to errorObservable, with a fallback when the
                        // message is null.
                        _powerUpResult.postValue(Pair(false, callback.message))
                        _isLoadingObservable.postValue(false)
                        _errorObservable.postValue(callback.message ?: Status.ERROR.toString())
                    }
                }
            }

    }

    fun updateThingObject(thingObject: Thing) {
        validatePerks = true
        // The brand lookup runs only when the image is empty and the manufacturer is a known
        // brand; otherwise the thing is posted at once.
        if (thingObject.image.isNullOrEmpty() && Brands.contains(tool.manufacturer)) {
            viewModelScope.launch {
                val brandType = Brands.getBrand(tool.manufacturer)
                val resValues = thingRepository.getToolListByBrand(
                    brandType?.serverName ?: return@launch,
                    tool.modelNumber ?: ""
                ).data
                var hasImage = false
                // Products are matched against the current tool's model number without case; if
                // several match, the last one sets the image.
                resValues?.data?.products?.forEach { toolObj ->
                    val modelName = toolObj.modelName ?: return@forEach
                    if (modelName.lowercase(Locale.getDefault()) == tool.modelNumber?.lowercase(Locale.getDefault())) {
                        hasImage = true
                        thingObject.image = toolObj.imageUrl
                    }
                }
                // For DEWALT with no match, the bare variant of thingObject's own model number is
                // tried next.
                if (!hasImage && brandType == DEWALT) {
                    if (!thingObject.modelNumber.isNullOrEmpty()) {
                        val bareImageUrl = getBareToolImageUrl(brandType, thingObject.modelNumber!!)
                        if (bareImageUrl != null) {
                            thingObject.image = bareImageUrl
                        }
                    }
                }
                // Replacing tool here makes later manual and image lookups use the updated thing.
                tool = thingObject
                _thing.postValue(tool)
            }
        } else {
            tool = thingObject
            _thing.postValue(thingObject)
        }
    }
}

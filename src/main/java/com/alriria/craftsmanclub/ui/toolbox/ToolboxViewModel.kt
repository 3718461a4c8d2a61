/*
 * Holds the toolbox screen's state as LiveData that the view observes. Each loader launches a
 * coroutine in viewModelScope, calls ThingRepository, then posts either a result or an error
 * message; because postValue is used, observers get the values on the main thread. initialLoad
 * fetches all tools and, on success, starts getPerks and refreshPoweredUpToolsList, while the
 * refresh methods can also be called on their own. getToolUrlImage runs for each bound row: it
 * draws a known image with Glide, or looks one up by brand and model number, stores it in the
 * Thing, and draws it only if the row still shows that Thing.
 */
package com.alriria.craftsmanclub.ui.toolbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.EmptyThing
import com.alriria.craftsmanclub.model.FilterSelection
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.ui.adapters.ToolboxListAdapter
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.utils.enums.Brands
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.launch

/**
 * All network work goes through thingRepository, and every list, error and loading value is
 * exposed only through read-only LiveData views of private mutable fields.
 */
class ToolboxViewModel(
    val thingRepository: ThingRepository
) : ViewModel() {

    companion object {
        /**
         * Every search asks only for page 1 with this many items, so the posted list holds at most
         * 500 things even when the reported total is higher.
         */
        const val PAGE_SIZE: Int = 500
    }

    private val _allToolsList = MutableLiveData<ToolboxResponse>()
    val allToolsList: LiveData<ToolboxResponse> = _allToolsList

    private val _poweredUpList = MutableLiveData<ToolboxResponse>()
    val poweredUpList: LiveData<ToolboxResponse> = _poweredUpList

    /**
     * Carries the repository's message, or the text of Status.ERROR when that message is null.
     */
    private val _errorObservable = MutableLiveData<String>()
    val errorObservable: LiveData<String> = _errorObservable

    private val _thingImage = MutableLiveData<ProductsItem>()
    val thingImageObservable: LiveData<ProductsItem> = _thingImage

    private val _isLoadingObservable = MutableLiveData<Boolean>()
    val isLoadingObservable: LiveData<Boolean> = _isLoadingObservable

    private val _steps = MutableLiveData<PerksResponse>()
    val steps: LiveData<PerksResponse> = _steps

    // The Thing each view holder was last bound to, so late image results skip reused rows
    private val boundThings = WeakHashMap<ToolboxListAdapter.ToolboxViewHolder, Thing>()

    /**
     * A success with null data posts nothing, and any status other than SUCCESS or ERROR is
     * ignored; this call never touches the loading flag.
     */
    fun getPerks() {
        viewModelScope.launch {
            val dc = thingRepository.getProgressSteps()
            when (dc.status) {
                Status.SUCCESS -> {
                    dc.data?.let {
                        _steps.postValue(it)
                    }
                }
                Status.ERROR -> {
                    _errorObservable.postValue(dc.message ?: Status.ERROR.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Searches page 1 sorted by created date with no filter condition, then on success starts the
     * perks and powered-up loads as separate coroutines, so their results can arrive in any order
     * after the full list.
     */
    fun initialLoad() {
        val filterQuery = SearchFilter(
            1, PAGE_SIZE,
            Utils.createSortBy(SearchFilter.SortByOptions.CREATED_DATE, isDefault = true),
            null
        )
        viewModelScope.launch {
            _isLoadingObservable.postValue(true)
            val dc = thingRepository.searchThing(filterQuery)
            when (dc.status) {
                Status.SUCCESS -> {
                    // The total falls back to 0 when metadata is missing; the things list is
                    // passed on as it is and may be null.
                    val toolResponse = ToolboxResponse(
                        dc.data?.metadata?.totalTools ?: 0,
                        dc.data?.things
                    )
                    _allToolsList.postValue(toolResponse)
                    getPerks()
                    refreshPoweredUpToolsList()
                }
                Status.ERROR -> {
                    _errorObservable.postValue(dc.message ?: Status.ERROR.toString())
                }
                else -> {}
            }
            // Posted after both branches, so the loading flag clears on error too; it does not
            // wait for the chained perks or powered-up loads.
            _isLoadingObservable.postValue(false)
        }
    }

    /**
     * Runs the same query as initialLoad but skips the follow-up perks and powered-up loads.
     */
    fun refreshAllToolsList(){
        val filterQuery = SearchFilter(
            1, PAGE_SIZE,
            Utils.createSortBy(SearchFilter.SortByOptions.CREATED_DATE, isDefault = true),
            null
        )
        viewModelScope.launch {
            _isLoadingObservable.postValue(true)
            val dc = thingRepository.searchThing(filterQuery)
            when (dc.status) {
                Status.SUCCESS -> {
                    val toolResponse = ToolboxResponse(
                        dc.data?.metadata?.totalTools ?: 0,
                        dc.data?.things
                    )
                    _allToolsList.postValue(toolResponse)
                }
                Status.ERROR -> {
                    _errorObservable.postValue(dc.message ?: Status.ERROR.toString())
                }
                else -> {}
            }
            _isLoadingObservable.postValue(false)
        }
    }

    fun refreshPoweredUpToolsList(){
        val poweredUpFilter = FilterSelection(isPoweredUp = true)
        // Differs from the other searches only in the filter condition built from isPoweredUp =
        // true.
        val filterQuery = SearchFilter(
            1, PAGE_SIZE,
            Utils.createSortBy(SearchFilter.SortByOptions.CREATED_DATE, isDefault = true),
            Utils.createFilterCondition(poweredUpFilter)
        )
        viewModelScope.launch {
            _isLoadingObservable.postValue(true)
            val dc = thingRepository.searchThing(filterQuery)
            // Cleared before the result is handled, whereas the other two searches clear it after
            // posting.
            _isLoadingObservable.postValue(false)
            when (dc.status) {
                Status.SUCCESS -> {
                    // Fewer than two results are padded with placeholder items
                    if(dc.data?.things.isNullOrEmpty()) {
                        val toolResponse = ToolboxResponse(
                            dc.data?.metadata?.searchTotalTools ?: 0,
                            arrayListOf(EmptyThing(), EmptyThing())
                        )
                        _poweredUpList.postValue(toolResponse)
                    } else if(dc.data?.things!!.size == 1) {
                        val toolResponse = ToolboxResponse(
                            dc.data?.metadata?.searchTotalTools ?: 1,
                            arrayListOf(dc.data!!.things!!.firstOrNull() ?: EmptyThing(), EmptyThing())
                        )
                        _poweredUpList.postValue(toolResponse)
                    } else {
                        // Two or more results are posted unchanged, with searchTotalTools counting
                        // the filtered matches rather than totalTools.
                        val toolResponse = ToolboxResponse(
                            dc.data?.metadata?.searchTotalTools ?: 0,
                            dc.data?.things
                        )
                        _poweredUpList.postValue(toolResponse)
                    }
                }
                Status.ERROR -> {
                    _errorObservable.postValue(dc.message ?: Status.ERROR.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * The lock covers only this call; the launched coroutine's repository work resumes after the
     * method has returned, outside the lock.
     */
    @Synchronized
    fun getToolUrlImage(
        thing: Thing,
        holder: ToolboxListAdapter.ToolboxViewHolder,
    ) {
        // Recording the binding first means an earlier lookup for this holder that finishes later
        // sees a different Thing and skips drawing.
        boundThings[holder] = thing
        if (thing.image.isNullOrEmpty()) {
            var foundItem = false
            viewModelScope.launch {
                // An unknown manufacturer ends the lookup and leaves the row's image unchanged.
                if (!Brands.contains(thing.manufacturer)) return@launch
                val brand = Brands.getBrand(thing.manufacturer) ?: return@launch
                // The model number is used as the search cursor, and a null model number sends an
                // empty cursor.
                val dc = thingRepository.getToolListByBrand(
                    brand = brand.serverName,
                    cursor = thing.modelNumber ?: ""
                )
                dc.data?.data?.products?.forEach {
                    // Matches on sku and falls back to modelName; products with neither are
                    // skipped. Both sides are lowercased, so "DCD771" matches "dcd771", and a null
                    // model number never matches.
                    val brandModelNumber = it.sku ?: it.modelName ?: return@forEach
                    if (brandModelNumber.lowercase(Locale.getDefault()) == thing.modelNumber?.lowercase(Locale.getDefault())) {
                        // Each matching product overwrites thing.image, so the last match in the
                        // list wins.
                        foundItem = true
                        thing.image = it.imageUrl
                        if (boundThings[holder] === thing) holder.toolImage.context?.let { context ->
                            Glide.with(context).load(it.imageUrl).fitCenter()
                                .placeholder(R.drawable.ic_no_tool_image)
                                .into(holder.toolImage)
                        }
                    }
                }
                // Only when nothing matched and a model number exists is a second search made for
                // the suffixed number, for example "DCD771" becoming "DCD771B".
                if (!foundItem && !thing.modelNumber.isNullOrEmpty()) {
                    val bareImageUrl = getBareToolImageUrl(brand, thing.modelNumber!!)
                    if(bareImageUrl != null) {
                        thing.image = bareImageUrl
                        if (boundThings[holder] === thing) holder.toolImage.context?.let { context ->
                            Glide.with(context)
                                .load(bareImageUrl)
                                .fitCenter()
                                .placeholder(R.drawable.ic_no_tool_image)
                                .into(holder.toolImage)
                        }
                    }
                }
            }
        } else {
            // Here the image is already known and is drawn at once during binding, so no
            // bound-Thing check is made.
            holder.toolImage.context?.let { context ->
                Glide.with(context)
                    .load(thing.image)
                    .fitCenter()
                    .placeholder(R.drawable.ic_no_tool_image)
                    .into(holder.toolImage)
            }
        }
    }

    /**
     * Fills in missing images for a whole search result one Thing at a time, with one brand search
     * per Thing without an image. Unlike getToolUrlImage it compares only modelName, ignores sku,
     * tries no suffix and draws nothing.
     */
    private suspend fun getThingImages(thingResponse: DataCallback<ThingResponses.ThingsList>) {
        if (thingResponse.data?.things.isNullOrEmpty()) return
        thingResponse.data!!.things!!.forEach outsideLoop@{ thing ->
            if (!thing.image.isNullOrEmpty()) return@outsideLoop
            if (Brands.contains(thing.manufacturer)) {
                val brand = Brands.getBrand(thing.manufacturer) ?: return@outsideLoop
                val dc = thingRepository.getToolListByBrand(
                    brand = brand.serverName,
                    cursor = thing.modelNumber ?: ""
                )
                dc.data?.data?.products?.forEach {
                    val modelName = it.modelName ?: return@forEach
                    if (modelName.lowercase(Locale.getDefault()) == thing.modelNumber?.lowercase(Locale.getDefault())) {
                        thing.image = it.imageUrl
                    }
                }
            }
        }
    }

    // Searches for the model number with a "B" suffix and returns the first matching image URL
    private suspend fun getBareToolImageUrl(brand: Brands, modelNumber: String)
    : String? {
        val brandModelNumber = modelNumber+"B"
        val dc = thingRepository.getToolListByBrand(
            brand = brand.serverName,
            cursor = brandModelNumber
        )
        // Compares sku, or modelName when sku is null, ignoring case; returns null when no product
        // matches or the response carries no products.
        dc.data?.data?.products?.forEach {
            val checkSKU = it.sku ?: it.modelName
            if (checkSKU?.lowercase(Locale.getDefault()) == brandModelNumber.lowercase(Locale.getDefault())) {
                return it.imageUrl
            }
        }
        return null
    }
}

/*
 * Backs the manual add-tool screen by validating the three form fields, looking up a brand's tool
 * list, and building and submitting a new Thing through ThingRepository. Each operation reports
 * back only through LiveData that the screen observes. Errors from either repository call go to
 * one shared error stream, and both calls clear the shared loading flag.
 */
package com.alriria.craftsmanclub.ui.manualaddtool

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.GetToolListByBrandResponse
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.repository.ThingRepository
import kotlinx.coroutines.launch

class ManualAddToolViewModel(
    private val thingRepository: ThingRepository
) : ViewModel() {

    /**
     * Holds the latest list from getToolListByBrand, posted only on success with non-null data.
     */
    private val _modelList = MutableLiveData<GetToolListByBrandResponse>()
    val modelList: LiveData<GetToolListByBrandResponse> = _modelList

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Carries the whole repository result rather than just its data, and is posted only when
     * creation succeeds.
     */
    private val _addTool = MutableLiveData<DataCallback<ThingResponses.CreateThingResponse>>()
    val addTool: LiveData<DataCallback<ThingResponses.CreateThingResponse>> = _addTool

    /**
     * Shared by both repository calls; carries the response message, or the ERROR status name when
     * the message is null.
     */
    private val _errorObservable = MutableLiveData<String>()
    val errorObservable: LiveData<String> = _errorObservable

    /**
     * Each field has its own stream, and the state posted on it sets at most that field's flag, so
     * an observer reads one flag per stream.
     */
    private val _toolBrand = MutableLiveData<AddToolFormState>()
    private val _modelNumber = MutableLiveData<AddToolFormState>()
    private val _toolName = MutableLiveData<AddToolFormState>()

    val toolBrand: LiveData<AddToolFormState> = _toolBrand
    val modelNumber: LiveData<AddToolFormState> = _modelNumber
    val toolName: LiveData<AddToolFormState> = _toolName

    fun addTool(purchasedDate: Long?, serialNumber: String, productsItem: ProductsItem, modelNumber: String){
        // Integer division by 1000 drops the remainder, so 1234567 becomes "1234"; a null date
        // leaves the value null.
        val purchased: String? = if (purchasedDate != null) {
            (purchasedDate / 1000).toString()
        } else {
            null
        }

        // The name is cut to 80 characters, the description keeps the full text
        var thingName: String? = productsItem.productDescription
        var description: String? = thingName
        // A null or empty description falls back to the serial number for both the name and the
        // description.
        if (thingName == null){
            thingName = serialNumber
            description = serialNumber
        } else {
            if (thingName.isNotEmpty()){
                if (thingName.length > 80) {
                    thingName = thingName.substring(0, 80)
                }
            } else {
                thingName = serialNumber
                description = serialNumber
            }
        }

        // A non-null sku takes the place of the typed model number here, while the typed value is
        // still passed on its own below.
        val newModelNumber = if (productsItem.sku == null) modelNumber else productsItem.sku

        val thing = Thing(
                null,
                "",
                thingName,
                productsItem.brandName,
                serialNumber,
                modelNumber,
                null, null, null, null, null, null, null, null, null, null,
                newModelNumber,
                description,
                false,
                null, null, null, null, null, null, null, null,
                purchased
        )

        // The create call runs in viewModelScope, so it is cancelled if the ViewModel is cleared
        // before it finishes.
        viewModelScope.launch {
            val creatThingResponse = thingRepository.createThing(thing)
            // Any status other than SUCCESS or ERROR is ignored, leaving isLoading and every
            // stream unchanged.
            when (creatThingResponse.status) {
                Status.SUCCESS -> {
                    _addTool.postValue(creatThingResponse)
                    _isLoading.postValue(false)
                }
                Status.ERROR -> {
                    _errorObservable.postValue(creatThingResponse.message ?: Status.ERROR.toString())
                    _isLoading.postValue(false)
                }
                else -> {}
            }

        }
    }

    fun getToolListByBrand(brand: String, searchText: String) {
        viewModelScope.launch {
            // Loading is raised before the request so observers can show progress while it runs.
            _isLoading.postValue(true)
            val createGetToolListByBrandResponse =
                thingRepository.getToolListByBrand(brand, searchText)
            when (createGetToolListByBrandResponse.status) {
                Status.SUCCESS -> {
                    // Null data on SUCCESS posts nothing, so isLoading keeps the true value set
                    // above.
                    createGetToolListByBrandResponse.data?.run {
                        _modelList.postValue(this)
                        _isLoading.postValue(false)
                    }
                }
                Status.ERROR -> {
                    _errorObservable.postValue(createGetToolListByBrandResponse.message ?: Status.ERROR.toString())
                    _isLoading.postValue(false)
                }
                else -> {}
            }
        }

    }

    fun validateBrand(brand :String){
        // Only an empty string sets the error; a string of just spaces is not empty, so it counts
        // as valid.
        if (brand.isEmpty()  && brand.isBlank()){
            _toolBrand.postValue(AddToolFormState(toolBrandError = true))
        } else{
            _toolBrand.postValue(AddToolFormState())
        }
    }

    fun validateModel(modelNumber :String){
        // Same rule as validateBrand: only an empty model number sets the flag.
        if (modelNumber.isEmpty()  && modelNumber.isBlank()){
            _modelNumber.postValue(AddToolFormState(modelNumberError = true))
        } else{
            _modelNumber.postValue(AddToolFormState())
        }
    }

    fun validateName(toolName :String){
        // Same rule again: only an empty name sets the flag.
        if (toolName.isEmpty()  && toolName.isBlank()){
            _toolName.postValue(AddToolFormState(toolNameError = true))
        } else{
            _toolName.postValue(AddToolFormState())
        }
    }
}

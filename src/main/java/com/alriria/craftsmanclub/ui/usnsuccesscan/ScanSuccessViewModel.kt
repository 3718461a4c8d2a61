/*
 * Holds one scanned barcode, set through addUSNBarcodeFormat, and uses it to look up matching
 * catalog products and to create a tool record from it. fetchToolInfo queries the brand's product
 * list and may fall back to a second query through fetchBareToolInfo; each matching product fills
 * in the barcode's product details and is posted to productsItem. addTool writes the user's chosen
 * name into the product description, converts the purchase date and posts a busy flag and the
 * repository result to observers. addUSNBarcodeFormat must run first: without it fetchToolInfo
 * does nothing and addTool posts an error.
 */
package com.alriria.craftsmanclub.ui.usnsuccesscan

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.ThingResponses.CreateThingResponse
import com.alriria.craftsmanclub.model.USNBarcodeFormat
import com.alriria.craftsmanclub.model.USNProduct
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.utils.enums.Brands
import java.util.Locale
import kotlinx.coroutines.launch

class ScanSuccessViewModel(  private val thingRepo: ThingRepository, val analytics: AnalyticsApi) : ViewModel() {

    /**
     * Shared by the lookup and create paths, and null until addUSNBarcodeFormat is called.
     */
    private var usnBarcodeFormat: USNBarcodeFormat? = null
    /**
     * True while a create request runs and false once it ends or is refused.
     */
    private val requestStatus = MutableLiveData<Boolean>()
    private val nameStatus = MutableLiveData<Boolean>()
    private val requestCall = MutableLiveData<DataCallback<CreateThingResponse>>()
    /**
     * Emits false only for an empty string, so a name of only spaces still counts as valid.
     */
    val isNameValid = nameStatus as LiveData<Boolean>

    private val _productItem = MutableLiveData<ProductsItem>()
    val productsItem: LiveData<ProductsItem>
        get() = _productItem

    fun validateToolName(name: String) {
        nameStatus.postValue(name.isNotEmpty())
    }

    /**
     * Uses the bare catalog number both as the search term and as the match key, compared
     * case-insensitively in the default locale.
     */
    private suspend fun fetchBareToolInfo(brand: Brands, barcode: USNBarcodeFormat) {
        val toolListByBrand = thingRepo.getToolListByBrand(brand.serverName, barcode.getBareCatalogNumber())
        if (toolListByBrand.data?.data?.products != null) {
            for (tools in toolListByBrand.data.data.products) {
                if (tools.modelName != null && tools.modelName
                        .lowercase(Locale.getDefault()) == barcode.getBareCatalogNumber()
                        .lowercase(Locale.getDefault())
                ) {
                    populateUSNProduct(tools)
                    _productItem.postValue(tools)
                }
            }
        }
    }

    /**
     * Copies cloud fields only when the barcode has no product yet, so the first match wins and
     * later matches leave it unchanged; does nothing when no barcode is set.
     */
    private fun populateUSNProduct(productFromCloud: ProductsItem) {
        if (usnBarcodeFormat?.usnProduct == null) {
            val usnProduct =
                USNProduct()
            usnProduct.sku = productFromCloud.sku
            usnProduct.imageUrl = productFromCloud.imageUrl
            usnProduct.description = productFromCloud.productDescription
            usnBarcodeFormat?.usnProduct = usnProduct
        }
    }

    /**
     * Has no effect unless a product was populated earlier, because both the barcode and its
     * product must be non-null.
     */
    private fun updateToolName(newName: String) {
        if (usnBarcodeFormat?.usnProduct?.description != newName) {
            usnBarcodeFormat?.usnProduct?.description = newName
        }
    }

    fun addTool(purchasedDate: Long?, newName: String) {
        updateToolName(newName)

        var unixTime: Long? = null
        if (purchasedDate != null) {
            // The input is in milliseconds and integer division gives seconds, e.g. 1700000000123
            // becomes 1700000000; a null date stays null.
            unixTime = purchasedDate / 1000L
        }
        // Posted before the branch, so observers see the busy state even on the no-barcode path,
        // which clears it right away.
        requestStatus.postValue(true)
        if (usnBarcodeFormat != null) {
            viewModelScope.launch {
                val createThingResponse =
                    thingRepo.createThingFromUSN(usnBarcodeFormat!!, unixTime)

                requestStatus.postValue(false)
                requestCall.postValue(createThingResponse)

                // Only SUCCESS and ERROR log analytics; on ERROR the server message goes into the
                // bundle under the error_message key.
                when(createThingResponse.status){
                    Status.SUCCESS -> {
                        analytics.logEvent(AnalyticsConstants.Events.scan_add_tool_success)
                        requestStatus.postValue(false)
                        requestCall.postValue(createThingResponse)
                    }
                    Status.ERROR -> {
                        val eventMetaData = Bundle()
                        eventMetaData.putString(AnalyticsConstants.ErrorMetadata.error_message.toString(), createThingResponse.message)
                        analytics.logEvent(AnalyticsConstants.Events.scan_add_tool_failure,eventMetaData)

                        requestStatus.postValue(false)
                        requestCall.postValue(createThingResponse)
                    }
                    else -> {}
                }
            }
        } else {
            // Without a barcode no request is made and observers get an error named after
            // SERVER_ERROR with no data.
            requestStatus.postValue(false)
            requestCall.postValue(DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null))
        }
    }

    fun addUSNBarcodeFormat(usnBarcodeFormat: USNBarcodeFormat) {
        this.usnBarcodeFormat = usnBarcodeFormat
    }

    fun fetchToolInfo() {
        // Set inside the coroutine's match loop and read later in the same coroutine to decide on
        // the fallback.
        var found = false
        usnBarcodeFormat?.let {
            viewModelScope.launch {
                // An unknown manufacturer sends no request and posts nothing.
                if (Brands.contains(it.manufacturer())) {
                    val getBrand = Brands.getBrand(it.manufacturer())

                    getBrand?.let { brand ->
                        val toolListByBrand = thingRepo.getToolListByBrand(brand.serverName, "${it.getCleanCatalogNumber()}B")
                        if (toolListByBrand.data?.data?.products != null) {
                            for (tools in toolListByBrand.data.data.products) {
                                if (tools.modelName != null && tools.modelName
                                        .lowercase(Locale.getDefault()) == it.getCleanCatalogNumber()
                                        .lowercase(Locale.getDefault())
                                ) {
                                    found = true
                                    populateUSNProduct(tools)
                                    _productItem.postValue(tools)
                                }
                            }
                        }

                        // No match for a DEWALT tool: retry with the bare catalog number
                        if (brand == Brands.DEWALT) {
                            // Kits never take the fallback, and it runs only when the first query
                            // found no match.
                            if (!found && !it.isAKit()) {
                                fetchBareToolInfo(brand, it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposes the create result read-only so only this class can post to it.
     */
    fun getRequestCallObservable(): LiveData<DataCallback<CreateThingResponse>> {
        return requestCall
    }

    fun getRequestStatusObservable(): LiveData<Boolean> {
        return requestStatus
    }
}

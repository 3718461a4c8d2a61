/*
 * Turns REST calls into DataCallback results for the club's tools: creating, updating, deleting,
 * searching and powering up things, registering and looking up USN barcodes, and fetching perks,
 * brand tool lists and tool certificates. The constructor reads the stored credentials once. From
 * them it picks the active user's company and builds awsapiKey, and most requests send that key.
 * awsapiKey, company and the refreshRetrying flag are the state all methods share. A forbidden
 * reply goes through retryAfterRefresh, which swaps in a new key before the repeat. For USN scans,
 * getUSNInfo resolves the product and checkIfUSNAlreadyExist decides ownership, while
 * createThingFromUSN registers DEWALT tools through registerUSNTool before createThing.
 */
package com.alriria.craftsmanclub.repository

import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.Company
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.GetToolListByBrandResponse
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.PowerUpCreateResponse
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingRegisterResponse
import com.alriria.craftsmanclub.model.ThingRegistrationRequest
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.model.USNBarcodeFormat
import com.alriria.craftsmanclub.model.USNProduct
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.ui.camerascan.CameraScannerViewModel
import com.alriria.craftsmanclub.utils.enums.Brands

import java.io.InputStream
import java.util.Date

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Wraps the RestApiCall requests for things and USN tools and turns each reply into a
 * DataCallback. Every call runs execute() synchronously. The suspend methods move that work onto
 * defaultDispatcher. When a reply says forbidden, a method calls refreshToken() and, if that
 * returns credentials, calls itself again once with the same arguments; the result of that call
 * becomes its own result.
 */
class ThingRepository(
    internal val restApi: RestApiCall,
    val appPreferences: AppPreference,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * registerUSNTool and checkIfUSNAlreadyExist use these names, through toString(), as
     * DataCallback error messages. Server failures in those methods use
     * CameraScannerViewModel.USNErrorMessage instead.
     */
    enum class USNErrorMessage {
        TOOL_ALREADY_EXISTS,
        TOOL_BELONGS_TO_ANOTHER_ACCOUNT
    }

    /**
     * Both values are read once, at construction. refreshToken() and the company checks in
     * registerUSNTool and checkIfUSNAlreadyExist read appPreferences.credentials again on every
     * call.
     */
    private val activeUser = appPreferences.activeUser
    private val currentCredentials = appPreferences.credentials

    /**
     * Stays null when no company's owner email equals activeUser. createThing, deleteThing,
     * searchThing and the DEWALT path of createThingFromUSN force its companyId with !!, so with a
     * null company they throw, and only searchThing catches that.
     */
    internal var company: Company? = null

    /**
     * Must stay below activeUser and currentCredentials, because property initializers and init
     * blocks run in declaration order.
     */
    init {
        // Every matching company overwrites the previous one, so with two matches the later one in
        // the list is kept. When activeUser is null, a company with no owner or no owner email
        // also matches, since both sides are null.
        currentCredentials?.data?.companies?.forEach {
            if (it.owner?.email == activeUser) {
                company = it
            }
        }
    }

    /**
     * Each part is forced with !!, so building the repository throws NullPointerException unless
     * stored credentials with all three key parts exist. refreshToken() is the only other place
     * that assigns this key.
     */
    internal var awsapiKey: AWSAPIKey = AWSAPIKey(
        accessKey = currentCredentials?.data?.credentials?.accessKeyId!!,
        secretKey = currentCredentials!!.data?.credentials?.secretKey!!,
        sessionToken = currentCredentials!!.data?.credentials?.sessionToken!!
    )

    /**
     * Returns null when nothing is stored, the call is null or the reply has no body or no complete
     * key. On success the new credentials are saved under activeUser, which must be non-null.
     * awsapiKey is rebuilt before returning, so a retry right after this uses the new key. Network
     * exceptions from execute() are not caught here.
     */
    internal fun refreshToken(): CredentialsResponse? {
        // The stored data object, not the whole stored response, is sent to the refresh endpoint.
        // With nothing stored, no request is made.
        appPreferences.credentials?.data?.let {
            val refreshedCredentials = restApi.refreshToken(it)?.execute()
            if (refreshedCredentials != null && refreshedCredentials.body() != null) {
                // A missing key part hits `?: return null` before the assignment finishes, so the
                // old key stays and nothing is saved.
                awsapiKey = AWSAPIKey(
                    accessKey = refreshedCredentials!!.body()!!.data?.credentials?.accessKeyId ?: return null,
                    secretKey = refreshedCredentials.body()!!.data?.credentials?.secretKey ?: return null,
                    sessionToken = refreshedCredentials.body()!!.data?.credentials?.sessionToken ?: return null
                )
                // Saved only after the new key is in place. activeUser!! throws when no user is
                // stored, even though the key has already been swapped.
                appPreferences.updateCredentials(activeUser!!, refreshedCredentials.body()!!)
                return refreshedCredentials.body()
            }
        }

        return null
    }

    /**
     * Holds true only while a repeated call runs. A forbidden reply inside that repeat finds it
     * set and gets null, so each original call makes at most one refresh and one repeat. The flag
     * belongs to the instance, not to a method.
     */
    private var refreshRetrying = false

    /** Refreshes the token and repeats the call once; returns null when no repeat is made. */
    private inline fun <T> retryAfterRefresh(call: () -> T): T? {
        // Null here lets the caller keep its own error result instead of looping.
        if (refreshRetrying) return null
        // A failed refresh leaves the flag unset, and the caller falls back to its default error.
        refreshToken() ?: return null
        refreshRetrying = true
        // Being inline lets the suspend methods pass a lambda that calls themselves, since an
        // inlined lambda may make suspend calls. The finally clears the flag even when the repeat
        // throws.
        try { return call() } finally { refreshRetrying = false }
    }

    /**
     * Success only for a success status whose registration has no createdAt, which means a fresh
     * registration. Only createThingFromUSN calls this, inside withContext, so the blocking
     * execute() runs on defaultDispatcher.
     */
    private fun registerUSNTool(usnRequest: ThingRegistrationRequest): DataCallback<ThingRegisterResponse> {

        val registrationCall = restApi.registerUSN(usnRequest, awsapiKey)
        val response = registrationCall?.execute()

        // Any error body wins over the status checks. Its text is appended after a space to the
        // SERVER_ERROR name.
        val errorBody = response?.errorBody()
        if (errorBody != null) {
            return DataCallback.error(
                CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString() + " " + errorBody
                    .string(), null
            )
        } else {
            response?.body()?.let {
                val statusCode = response.code()
                // The status code comes from the HTTP response. The forbidden branch is only
                // reached when a body is also present.
                if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    retryAfterRefresh { registerUSNTool(usnRequest) }?.let { return it }
                    return DataCallback.error(CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString(), null)
                } else if (statusCode == ServerStatusResponse.SUCCESS_REGISTRATION.status || statusCode == ServerStatusResponse.SUCCESS.status) {
                    // An existing createdAt means the USN was registered before. The thing's
                    // companyId is compared with every company in the freshly read credentials,
                    // not just `company`. For example, with companies [A, B] and companyId B the
                    // result is TOOL_ALREADY_EXISTS. With no stored companies it is
                    // TOOL_BELONGS_TO_ANOTHER_ACCOUNT. A null companyId throws.
                    if (response.body()?.data?.registration?.createdAt != null) {
                        val createdThing = response.body()!!.data.thing
                        appPreferences.credentials?.data?.companies?.forEach {
                            if (createdThing.companyId!! == it.companyId) {
                                return DataCallback.error(
                                    USNErrorMessage.TOOL_ALREADY_EXISTS.toString(),
                                    null
                                )
                            }
                        }
                        return DataCallback.error(
                            USNErrorMessage.TOOL_BELONGS_TO_ANOTHER_ACCOUNT.toString(),
                            null
                        )
                    } else {
                        return DataCallback.success(response.body())
                    }

                } else if (statusCode == ServerStatusResponse.TOOL_ALREADY_IN_CLOUD.status) {
                    return DataCallback.error(USNErrorMessage.TOOL_ALREADY_EXISTS.toString(), null)
                } else {
                    return DataCallback.error(CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString(), null)
                }
            }
        }
        // Reached when the call object, the response or its body is null.
        return DataCallback.error(CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString(), null)
    }

    /**
     * Takes the instance monitor, so two threads cannot run this method on one repository at once;
     * the other methods take no lock. The repeat after a refresh re-enters the method on the same
     * thread, which the reentrant monitor allows. Already-registered results carry usnProduct so
     * the caller keeps the product details, while server errors carry null.
     */
    @Synchronized
    fun checkIfUSNAlreadyExist(
        usn: String,
        usnProduct: USNProduct?
    ): DataCallback<USNProduct> {

        val usnCall = restApi.checkIfUSNAlreadyExist(usn, awsapiKey)
        val response = usnCall?.execute()

        val errorBody = response?.errorBody()
        if (errorBody != null) {
            return DataCallback.error(
                CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString() + " " + errorBody
                    .string(), null
            )
        } else {
            response?.body()?.let {
                val statusCode = response.code()

                // Same single refresh-and-repeat as registerUSNTool, with the original arguments.
                if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    retryAfterRefresh { checkIfUSNAlreadyExist(usn, usnProduct) }?.let { return it }
                    return DataCallback.error(
                        CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString(),
                        null
                    )
                } else if (statusCode == ServerStatusResponse.SUCCESS_REGISTRATION.status || statusCode == ServerStatusResponse.SUCCESS.status) {
                    // Here the existence marker is the thing's createdAt rather than a
                    // registration's. data!! throws if the body has no data.
                    if (response.body()?.data?.thing?.createdAt != null) {
                        val createdThing = response.body()!!.data!!.thing
                        appPreferences.credentials?.data?.companies?.forEach {
                            if (createdThing?.companyId!! == it.companyId) {
                                return DataCallback.error(
                                    USNErrorMessage.TOOL_ALREADY_EXISTS.toString(),
                                    usnProduct
                                )
                            }
                        }
                        return DataCallback.error(
                            USNErrorMessage.TOOL_BELONGS_TO_ANOTHER_ACCOUNT.toString(),
                            usnProduct
                        )
                    } else {
                        // No existing thing, so the scanned product, which may be null, is handed
                        // back as success.
                        return DataCallback.success(usnProduct)
                    }

                } else {
                    return DataCallback.error(
                        CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString(),
                        null
                    )
                }
            }
        }
        return DataCallback.error(
            CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString(),
            null
        )
    }

    /**
     * The HTTP error path and the body status path are checked one after the other. Both can
     * assign responseData, and the later assignment wins. When the call, response or body is null,
     * the initial SERVER_ERROR is returned. An exception from execute() or from company!! is not
     * caught here.
     */
    suspend fun createThing(
        thing: Thing
    ): DataCallback<ThingResponses.CreateThingResponse> =
        withContext(defaultDispatcher) {
            var responseData: DataCallback<ThingResponses.CreateThingResponse> =
                DataCallback.error(
                    ServerStatusResponse.SERVER_ERROR.toString(),
                    null
                )
            // An empty string is replaced too. The passed Thing is changed in place, so the
            // caller's object keeps the company id afterwards.
            if (thing.companyId.isNullOrEmpty()) {
                thing.companyId = company?.companyId
            }
            // The request path always uses company's id, even when thing.companyId was set by the
            // caller to something else.
            val call =
                restApi.createThing(company?.companyId!!, thing, awsapiKey)
            val response = call?.execute()

            val errorBody = response?.errorBody()
            if (errorBody != null) {
                // Checked before the HTTP code, so an error body containing this marker never
                // triggers a refresh. string() reads the error body, so it is read only once here.
                if (errorBody.string().contains("USER_PERMISSION_ERROR")) {
                    responseData = DataCallback.error("USER_PERMISSION_ERROR", null)
                } else {
                    val statusCode = response.code()
                    if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                        retryAfterRefresh { createThing(thing) }?.let { responseData = it }
                    }
                }
            }

            // it.status is the status field inside the reply body, not the HTTP code read above.
            response?.body()?.let {
                when (it.status) {
                    ServerStatusResponse.FORBIDDEN_CODE.status -> {
                        // When no repeat is made, responseData keeps whatever was assigned before,
                        // by default SERVER_ERROR.
                        retryAfterRefresh { createThing(thing) }?.let { responseData = it }
                    }
                    ServerStatusResponse.SUCCESS_REGISTRATION.status, ServerStatusResponse.SUCCESS.status -> {
                        responseData = DataCallback.success(it)
                    }
                    ServerStatusResponse.SERVER_ERROR.status -> {
                        responseData =
                            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                    }
                    else -> {
                        responseData =
                            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                    }
                }
            }
            return@withContext responseData
        }

    /**
     * This function does not switch dispatchers itself. Only the registration runs in withContext,
     * and createThing switches on its own. DEWALT tools must be registered before a thing is
     * created, and every other brand goes straight to createThing.
     */
    suspend fun createThingFromUSN(
        usnBarcodeFormat: USNBarcodeFormat,
        purchasedDate: Long? = null
    ): DataCallback<ThingResponses.CreateThingResponse> {

        // Without a product description, both strings take humanReadable, which may be null. For
        // example, a 100-character product description gives a displayName of its first 80
        // characters and the full 100 as description.
        val fullDescription: String?
        val description: String?
        if (usnBarcodeFormat.usnProduct?.description != null) {
            fullDescription = usnBarcodeFormat.usnProduct?.description!!
            // The thing name keeps at most the first 80 characters of the description
            description = if (fullDescription.length > 80) {
                fullDescription.substring(0, 80)
            } else {
                fullDescription
            }
        } else {
            fullDescription = usnBarcodeFormat.humanReadable
            description = usnBarcodeFormat.humanReadable
        }

        // serialNumber takes humanReadable. modelNumber prefers the product SKU over
        // cleanCatalogNumber.
        val newThing = Thing(
            thingId = null, toolNumber = null, mac = null, productType = null, price = null, password = null,
            firmwareVersion = null, hardwareVersion = null, sbsHardwareVersion = null, sbsFirmwareVersion = null,
            image = null, isLost = null, lostDate = null, firstName = null, lastName = null, accountId = null,
            companyId = company?.companyId,
            manufacturer = usnBarcodeFormat.manufacturer(),
            serialNumber = usnBarcodeFormat.humanReadable,
            deviceType = "non-smart",
            modelNumber = usnBarcodeFormat.usnProduct?.sku
                ?: usnBarcodeFormat.getCleanCatalogNumber(),
            displayName = description,
            description = fullDescription,
            usn = usnBarcodeFormat.displayValue,
            purchaseDate = purchasedDate?.toString()
        )

        // The registration's purchase date falls back to the current time in whole seconds
        // (milliseconds divided by 1000). The Thing's own purchaseDate stays null in that case.
        // displayValue!! and company!!.companyId!! throw when missing.
        if (usnBarcodeFormat.manufacturerBrand() == Brands.DEWALT) {
            val usnRequest = ThingRegistrationRequest(
                    usn = usnBarcodeFormat.displayValue!!,
                    purchaseDate = purchasedDate ?: Date().time / 1000,
                    description = fullDescription,
                    companyId = company!!.companyId!!
                )
            val usnRegistrationResponse = withContext(defaultDispatcher) {
                registerUSNTool(usnRequest = usnRequest)
            }
            // On failure the registration message, such as TOOL_ALREADY_EXISTS, is passed on, and
            // no thing is created.
            if (usnRegistrationResponse.status == Status.SUCCESS) {
                return createThing(newThing)
            } else {
                return DataCallback.error(usnRegistrationResponse.message, null)
            }
        } else {
            return createThing(newThing)
        }
    }

    /**
     * Unlike createThing, any error body becomes SERVER_ERROR with no permission check, and only a
     * forbidden status inside a body leads to a refresh. company!! throws when no company was
     * found.
     */
    suspend fun deleteThing(thingId: String):DataCallback<ThingResponses.DeleteThingResponse> =
        withContext(defaultDispatcher) {
            var responseData: DataCallback<ThingResponses.DeleteThingResponse> =
                DataCallback.error(
                    ServerStatusResponse.SERVER_ERROR.toString(),
                    null
                )

            // The local val shadows the function name. Inside the retry lambda below,
            // `deleteThing(thingId)` still resolves to the function, because the val is not
            // callable with arguments.
            val deleteThing = restApi.deleteThing(company!!.companyId!!, thingId, awsapiKey)
            val response = deleteThing?.execute()

            val errorBody = response?.errorBody()
            if (errorBody != null) {
                responseData = DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            }

            response?.body()?.let {
                when (it.status) {
                    ServerStatusResponse.FORBIDDEN_CODE.status -> {
                        retryAfterRefresh { deleteThing(thingId) }?.let { responseData = it }
                    }
                    ServerStatusResponse.SUCCESS_REGISTRATION.status, ServerStatusResponse.SUCCESS.status -> {
                        responseData = DataCallback.success(it)
                    }
                    ServerStatusResponse.SERVER_ERROR.status -> {
                        responseData =
                            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                    }
                    else -> {
                        responseData =
                            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                    }
                }
            }
            return@withContext responseData
        }

    /**
     * Runs two requests: the first fetches a certificate URL with the API key, and the overload
     * below downloads that URL without it. Every failure, including the permission marker and
     * non-success statuses, ends in null.
     */
    suspend fun downloadToolCertificate(thing: Thing): InputStream? =
        withContext(defaultDispatcher) {
            var responseData: InputStream? = null

            val toolCertificateUrl = restApi.getToolCertificateUrl(
                thing,
                awsapiKey
            )
            val response = toolCertificateUrl?.execute()

            val errorBody = response?.errorBody()
            if (errorBody != null) {
                if (errorBody.string().contains("USER_PERMISSION_ERROR")) {
                    responseData = null
                } else {
                    val statusCode = response.code()
                    if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                        retryAfterRefresh { downloadToolCertificate(thing) }?.let { responseData = it }
                    }
                }
            }

            response?.body()?.let {
                when (it.status) {
                    ServerStatusResponse.FORBIDDEN_CODE.status -> {
                        retryAfterRefresh { downloadToolCertificate(thing) }?.let { responseData = it }
                    }
                    ServerStatusResponse.SUCCESS_REGISTRATION.status, ServerStatusResponse.SUCCESS.status -> {
                        // A String? argument resolves to the private overload, so this is the
                        // second request. The returned stream is never closed here, so the caller
                        // must close it.
                        responseData = downloadToolCertificate(it.data?.pdfUrl)
                    }
                    ServerStatusResponse.SERVER_ERROR.status -> {
                        responseData = null
                    }
                    else -> {
                        responseData = null
                    }
                }
            }
            return@withContext responseData
        }

    /**
     * Follows the same error-body-then-body-status steps as createThing, but any body status that
     * is not forbidden or success becomes SERVER_ERROR.
     */
    suspend fun getProgressSteps(): DataCallback<PerksResponse> =
        withContext(defaultDispatcher) {
            var responseData: DataCallback<PerksResponse> =
                DataCallback.error(
                    ServerStatusResponse.SERVER_ERROR.toString(),
                    null
                )
            val perks = restApi.getPerks(awsapiKey)
            val response = perks?.execute()

            val errorBody = response?.errorBody()
            if (errorBody != null) {
                if (errorBody.string().contains("USER_PERMISSION_ERROR")) {
                    responseData = DataCallback.error("USER_PERMISSION_ERROR", null)
                } else {
                    val statusCode = response.code()
                    if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                        retryAfterRefresh { getProgressSteps() }?.let { responseData = it }
                    }
                }
            }

            response?.body()?.let {
                val statusCode = it.status
                if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    retryAfterRefresh { getProgressSteps() }?.let { responseData = it }
                } else if (statusCode == ServerStatusResponse.SUCCESS_REGISTRATION.status || statusCode == ServerStatusResponse.SUCCESS.status) {
                    responseData = DataCallback.success(it)
                } else {
                    responseData =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }
            }
            return@withContext responseData
        }

    /**
     * brand and cursor are passed through unchanged. The cursor is handed back to the server on
     * each call, and the method keeps no paging state.
     */
    suspend fun getToolListByBrand(
        brand: String,
        cursor: String
    ): DataCallback<GetToolListByBrandResponse> =
        withContext(defaultDispatcher) {
            var responseData: DataCallback<GetToolListByBrandResponse> =
                DataCallback.error(
                    ServerStatusResponse.SERVER_ERROR.toString(),
                    null
                )
            // Same permission check, HTTP forbidden retry and body status mapping as
            // getProgressSteps.
            val getToolListByBrand = restApi.getToolListByBrand(brand, cursor, awsapiKey)
            val response = getToolListByBrand?.execute()

            val errorBody = response?.errorBody()
            if (errorBody != null) {
                if (errorBody.string().contains("USER_PERMISSION_ERROR")) {
                    responseData = DataCallback.error("USER_PERMISSION_ERROR", null)
                } else {
                    val statusCode = response.code()
                    if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                        retryAfterRefresh { getToolListByBrand(brand, cursor) }?.let { responseData = it }
                    }
                }
            }

            response?.body()?.let {
                val statusCode = it.status
                if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    retryAfterRefresh { getToolListByBrand(brand, cursor) }?.let { responseData = it }
                } else if (statusCode == ServerStatusResponse.SUCCESS_REGISTRATION.status || statusCode == ServerStatusResponse.SUCCESS.status) {
                    responseData = DataCallback.success(it)
                } else {
                    responseData =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }
            }
            return@withContext responseData
        }

    /**
     * displayValue!! throws before any request when the barcode has no display value.
     */
    suspend fun getUSNInfo(barcode: USNBarcodeFormat): DataCallback<USNProduct> {
        val displayValue = barcode.displayValue!!
        var usn = displayValue
        // The lookup uses the scanned value without the slash after "com"
        val regex = Regex("com/")
        // replace() removes the slash after every occurrence of "com", so "a.com/b.com/c" becomes
        // "a.comb.comc". Only the lookup uses this form. checkIfUSNAlreadyExist still gets the
        // original displayValue.
        usn = if (regex.containsMatchIn(usn)) {
            usn.replace("com/", "com")
        } else {
            usn
        }

        val serialNumber = barcode.humanReadable

        return withContext(defaultDispatcher) {
            var responseData: DataCallback<USNProduct> =
                DataCallback.error(CameraScannerViewModel.USNErrorMessage.SERVER_ERROR.toString(), null)
            // This call is not null-checked and sends no API key, unlike the other requests.
            val getUSNInfo = restApi.getUSNInfo(usn)
            val response = getUSNInfo.execute()

            val errorBody = response.errorBody()
            if (errorBody != null) {
                val statusCode = response.code()
                // An unknown USN is not an error yet. The existence check still runs, with no
                // product. Other error codes keep the default SERVER_ERROR.
                if (statusCode == ServerStatusResponse.NOT_FOUND.status) {
                    responseData = checkIfUSNAlreadyExist(displayValue, null)
                }
            }

            response.body()?.let {
                // Here the HTTP code decides, not a status field inside the body, since the body
                // is a list.
                val statusCode = response.code()
                if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    retryAfterRefresh { getUSNInfo(barcode) }?.let { responseData = it }
                } else if (statusCode == ServerStatusResponse.SUCCESS_REGISTRATION.status || statusCode == ServerStatusResponse.SUCCESS.status) {
                    // Only the first entry's products are searched, by serial number equal to
                    // humanReadable. For example, with serials [A1, B2] and humanReadable B2, the
                    // check runs with product B2, and with C3 the result is KIT_NOT_SUPPORTED. If
                    // several products match, the last check's result is kept.
                    if (it.isNotEmpty() && it[0].products.isNotEmpty() && serialNumber != null) {
                        var isInfoAvailable = false
                        for (product in it[0].products) {
                            if (product.serialNumber == serialNumber) {
                                isInfoAvailable = true
                                responseData = checkIfUSNAlreadyExist(displayValue, product)
                            }
                        }
                        if (!isInfoAvailable && it.isNotEmpty() && it.isNotEmpty()) {
                            responseData =
                                DataCallback.error(CameraScannerViewModel.USNErrorMessage.KIT_NOT_SUPPORTED.toString(), null)
                        }
                    } else {
                        // An empty list, an empty product list or a null serial still leads to the
                        // existence check, without product details.
                        responseData = checkIfUSNAlreadyExist(displayValue, null)
                    }
                } else if (statusCode == ServerStatusResponse.NOT_FOUND.status) {
                    responseData = checkIfUSNAlreadyExist(displayValue, null)
                } else {
                    // Any other code gives TOOL_NOT_FOUND, not the SERVER_ERROR default.
                    responseData =
                        DataCallback.error(CameraScannerViewModel.USNErrorMessage.TOOL_NOT_FOUND.toString(), null)
                }
            }
            return@withContext responseData
        }
    }

    /**
     * An error body gives SERVER_ERROR with no refresh, and the body's own status field decides
     * the rest. Exceptions from execute() are not caught.
     */
    suspend fun powerUpTool(thingId: String): DataCallback<PowerUpCreateResponse> =
        withContext(defaultDispatcher) {
            val powerUpCall = restApi.powerUpThing(thingId, awsapiKey)
            val response = powerUpCall?.execute()
            var responseData: DataCallback<PowerUpCreateResponse> =
                DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)

            val errorBody = response?.errorBody()
            if (errorBody != null) {
                responseData =
                    DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            }

            response?.body()?.let {
                val statusCode = it.status
                if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                    retryAfterRefresh { powerUpTool(thingId) }?.let { responseData = it }
                } else if (statusCode == ServerStatusResponse.SUCCESS_REGISTRATION.status
                    || statusCode == ServerStatusResponse.SUCCESS.status
                ) {
                    responseData = DataCallback.success(it)
                } else if (statusCode == ServerStatusResponse.SERVER_ERROR.status) {
                    responseData =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                } else {
                    responseData =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }
            }
            return@withContext responseData
        }

    /**
     * Everything, including a null company, a null call and network exceptions, sits inside the
     * try, so every failure becomes SERVER_ERROR instead of propagating. On success only the
     * body's data is returned, not the whole reply.
     */
    suspend fun searchThing(searchFilter: SearchFilter): DataCallback<ThingResponses.ThingsList> =
        withContext(defaultDispatcher) {
            var responseData: DataCallback<ThingResponses.ThingsList> =
                DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)

            try {
                val searchTool = restApi.searchThing(company?.companyId!!, searchFilter, awsapiKey)
                val response = searchTool?.execute()

                response?.let {
                    responseData =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)

                    val errorBody = response.errorBody()
                    if (errorBody != null) {
                        // A permission marker in the error body skips the refresh, the same as in
                        // createThing.
                        if (errorBody.string().contains("USER_PERMISSION_ERROR")) {
                            responseData = DataCallback.error("USER_PERMISSION_ERROR", null)
                        } else {
                            val statusCode = response.code()
                            if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                                retryAfterRefresh { searchThing(searchFilter) }?.let { responseData = it }
                            }
                        }
                    }

                    response.body()?.let { searchToolResponse ->
                        val statusCode = searchToolResponse.status
                        when (statusCode) {
                            ServerStatusResponse.FORBIDDEN_CODE.status -> {
                                retryAfterRefresh { searchThing(searchFilter) }?.let { responseData = it }
                            }
                            ServerStatusResponse.SUCCESS_REGISTRATION.status, ServerStatusResponse.SUCCESS.status -> {
                                responseData = DataCallback.success(searchToolResponse.data)
                            }
                            ServerStatusResponse.SERVER_ERROR.status -> {
                                responseData =
                                    DataCallback.error(
                                        ServerStatusResponse.SERVER_ERROR.toString(),
                                        null
                                    )
                            }
                            else -> {
                                responseData =
                                    DataCallback.error(
                                        ServerStatusResponse.SERVER_ERROR.toString(),
                                        null
                                    )
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                responseData =
                    DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
            }

            return@withContext responseData
        }

    /**
     * Errors are mapped the same way as in powerUpTool, except that exceptions are caught and
     * turned into SERVER_ERROR, as in searchThing.
     */
    suspend fun updateThing(
        thingId: String, thingUpdate: Map<String, String>
    ): DataCallback<ThingResponses.UpdateNameThingResponse> = withContext(defaultDispatcher) {
        var responseData: DataCallback<ThingResponses.UpdateNameThingResponse> =
            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
        try {
            val updateThing = restApi.updateThing(thingId, thingUpdate, awsapiKey)
            val response = updateThing?.execute()

            responseData = DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)

            response?.let {
                responseData =
                    DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)

                val errorBody = response.errorBody()
                if (errorBody != null) {
                    responseData =
                        DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                }

                response.body()?.let { updateThingResponse ->
                    val statusCode = updateThingResponse.status
                    if (statusCode == ServerStatusResponse.FORBIDDEN_CODE.status) {
                        // The same thingId and field map are sent again after the refresh.
                        retryAfterRefresh { updateThing(thingId, thingUpdate) }?.let { responseData = it }
                    } else if (statusCode == ServerStatusResponse.SUCCESS_REGISTRATION.status || statusCode == ServerStatusResponse.SUCCESS.status) {
                        responseData = DataCallback.success(updateThingResponse)
                    } else if (statusCode == ServerStatusResponse.SERVER_ERROR.status) {
                        responseData =
                            DataCallback.error(
                                ServerStatusResponse.SERVER_ERROR.toString(),
                                null
                            )
                    } else {
                        responseData =
                            DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            responseData = DataCallback.error(ServerStatusResponse.SERVER_ERROR.toString(), null)
        }
        return@withContext responseData
    }

    /**
     * Downloads without the API key and makes no refresh. A null URL, a null call or an
     * unsuccessful response gives null.
     */
    private suspend fun downloadToolCertificate(pdfUrl: String?): InputStream? =
        withContext(defaultDispatcher) {
            val toolCertificateData =
                pdfUrl?.let { restApi.getToolCertificate(it) }
            val response = toolCertificateData?.execute()

            var responseData: InputStream? = null

            response?.let {
                // Only a successful response hands over its body stream. The stream is returned
                // unread and unclosed.
                if (it.isSuccessful) {
                    it.body()?.let { body ->
                        responseData = body.byteStream()
                    }
                }
            }

            return@withContext responseData
        }
}

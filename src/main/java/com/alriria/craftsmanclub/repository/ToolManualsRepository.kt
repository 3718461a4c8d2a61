/*
 * Finds product details and PDF manuals for tool models, and keeps downloaded manuals under an
 * app-private "manuals" directory. Construction reads the stored credentials, picks the company
 * whose owner matches the active user, builds the AWS key and creates that directory.
 * toolManualLookUp uses a cached file when one exists and otherwise streams the download into a
 * per-model file. downloadToolManualUrl asks the server for the manual URL; when access is
 * forbidden it refreshes the token once and retries with the replaced awsapiKey. productItemLookUp
 * searches the brand's tool list for the exact model, then for a "B"-suffixed bare variant.
 */
package com.alriria.craftsmanclub.repository

import android.content.Context
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.alriria.craftsmanclub.datasource.AppPreference
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.Company
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.DataCallback
import com.alriria.craftsmanclub.model.ProductsItem
import com.alriria.craftsmanclub.model.ServerStatusResponse
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ToolManualResponse
import com.alriria.craftsmanclub.networking.RestApiCall
import com.alriria.craftsmanclub.utils.Utils
import com.alriria.craftsmanclub.utils.enums.Brands
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

class ToolManualsRepository(
    private val restApi: RestApiCall,
    val appPreferences: AppPreference,
    private val defaultDispatcher: CoroutineDispatcher,
    val thingRepository: ThingRepository,
    val context: Context
) {
    /**
     * Both values are read once at construction, so later changes to the stored user or
     * credentials are not seen here; refreshToken reads the credentials from preferences again
     * instead.
     */
    private val activeUser = appPreferences.activeUser
    private val currentCredentials = appPreferences.getCredentials()
    private var company: Company? = null
    var awsapiKey: AWSAPIKey
    private var dirPath: String
    enum class ManualError{
       SERVER_ERROR
    }

    init {
        // When several companies have the same owner email, the last one in the list wins.
        currentCredentials?.data?.companies?.let {
            for (comp in it) {
                if (comp.owner?.email == activeUser) {
                    company = comp
                }
            }
        }

        // The !! operators throw during construction unless the stored credentials have an access
        // key id, a secret key and a session token.
        awsapiKey = AWSAPIKey(
            currentCredentials?.data?.credentials?.accessKeyId!!,
            currentCredentials.data?.credentials?.secretKey!!,
            currentCredentials.data?.credentials?.sessionToken!!
        )

        dirPath = context.filesDir.toString() + "/manuals"

        val manualsDir = File(dirPath)
        if (!manualsDir.exists()) {
            manualsDir.mkdirs()
        }
    }

    private suspend fun downloadToolManual(toolModelNumber: String?, manualUrl: String?): File? {
        return withContext(defaultDispatcher) {
            getPDFFromURL(toolModelNumber, manualUrl)
        }
    }

    private suspend fun getBareToolInfo(brand: Brands, thing: Thing): ProductsItem? {
        // A model number "DCD771" is searched as "DCD771B".
        val bareModelNumber = thing.modelNumber + "B"
        val toolListResponse = thingRepository.getToolListByBrand(
            brand.serverName,
            bareModelNumber
        )
        toolListResponse.data?.data?.products?.forEach {
            // The SKU falls back to the model name, and the match ignores case using the default
            // locale.
            val sku = if (it.sku != null) it.sku else it.modelName
            if ((sku?.lowercase(Locale.getDefault())) ==
                    bareModelNumber.lowercase(
                        Locale.getDefault()
                    )
            ) {
                // The result keeps the thing's own model number, not the bare one, and only the
                // image URL and description are filled in.
                return ProductsItem(
                    thing.modelNumber,
                    null,
                    null,
                    it.imageUrl,
                    null,
                    null,
                    it.productDescription ?: thing.description
                )
            }
        }
        return null
    }



    private suspend fun getPDFFromURL(
        modelNumber: String?,
        manualUrl: String?
    ): File? {
        return withContext(defaultDispatcher) {
            var file: File? = null
            var urlConnection: HttpURLConnection? = null
            // Any failure (a malformed or null URL, a connection error, or an error status,
            // because getInputStream throws for HTTP codes of 400 and above) is printed and gives
            // a null file; the connection is always disconnected.
            try {
                val url = URL(manualUrl)
                urlConnection =
                    FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
                urlConnection.connect()
                val inputStream: InputStream = urlConnection.inputStream
                file = saveToolManualLocally(inputStream, modelNumber)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                urlConnection?.disconnect()
            }
            file
        }
    }

    private suspend fun getPdfURL(toolModelNumber: String?): DataCallback<String?> =
        getPdfURL(toolModelNumber, true)

    /**
     * The default result is a SERVER_ERROR error. It stays that way when there is no call or
     * response, or when a token refresh fails.
     */
    private suspend fun getPdfURL(toolModelNumber: String?, canRefresh: Boolean): DataCallback<String?> {
        return withContext(defaultDispatcher) {
            val service: retrofit2.Call<ToolManualResponse>? = restApi.getPdfURL(toolModelNumber, awsapiKey)
            val getPdfUrlResponse = service?.execute()
            var pdfUrl: DataCallback<String?> = DataCallback.error(ManualError.SERVER_ERROR.toString(), null)

            if (getPdfUrlResponse != null) {
                // A permission error in the error body takes precedence over a FORBIDDEN status
                // code; other error bodies leave the default result.
                getPdfUrlResponse.errorBody()?.let {
                    val error = it.string()
                    if (error.contains("USER_PERMISSION_ERROR")) {
                        pdfUrl = DataCallback.error("USER_PERMISSION_ERROR", null)
                    } else if (getPdfUrlResponse.code() == ServerStatusResponse.FORBIDDEN_CODE.status) {
                        // Retries the whole lookup once after a successful refresh. A further
                        // FORBIDDEN answer on that retry is not refreshed again.
                        if (canRefresh) refreshToken()?.let {
                            // Passing false stops a second refresh if the retried call is
                            // forbidden again.
                            pdfUrl = getPdfURL(toolModelNumber, false)
                        }
                    }
                }
            }

            // The status inside a successful body decides the result: SUCCESS returns the URI
            // (which may be null), FORBIDDEN refreshes and retries as above, and anything else
            // maps to NOT_FOUND.
            if (getPdfUrlResponse?.body() != null) {
                when (getPdfUrlResponse.body()?.status) {
                    ServerStatusResponse.SUCCESS.status -> {
                        getPdfUrlResponse.body()?.let {
                            pdfUrl = DataCallback.success(it.data?.uri)
                        }
                    }
                    ServerStatusResponse.FORBIDDEN_CODE.status -> {
                        if (canRefresh) refreshToken()?.let {
                            pdfUrl = getPdfURL(toolModelNumber, false)
                        }
                    }
                    else -> {
                        pdfUrl = DataCallback.error(ServerStatusResponse.NOT_FOUND.toString(), null)
                    }
                }
            }

            return@withContext pdfUrl
        }
    }

    /**
     * For the model "X1" this gives "<filesDir>/manuals/X1/X1-tool-manual.pdf" and creates the X1
     * directory as a side effect. A null or empty model gives null.
     */
    private fun getToolManualFilePath(modelNumber: String?): String? {
        if (!modelNumber.isNullOrEmpty()) {
            val modelNumberDirPath = File("$dirPath/$modelNumber")
            if (!modelNumberDirPath.exists()) {
                modelNumberDirPath.mkdirs()
            }
            return "$dirPath/$modelNumber/$modelNumber-tool-manual.pdf"
        }
        return null
    }

    private fun refreshToken(): CredentialsResponse? {
        val refreshCall = appPreferences.credentials?.data?.let { restApi.refreshToken(it) }
        // The call runs synchronously on the caller's thread, which is the default dispatcher when
        // getPdfURL calls it.
        val credentialsResponse = refreshCall?.execute()?.body() ?: return null
        // Replaces the key so the retried getPdfURL call sends the refreshed values. A response
        // that lacks a key part stores nothing.
        awsapiKey = AWSAPIKey(
            credentialsResponse.data?.credentials?.accessKeyId ?: return null,
            credentialsResponse.data?.credentials?.secretKey ?: return null,
            credentialsResponse.data?.credentials?.sessionToken ?: return null
        )
        // Requires an active user.
        appPreferences.updateCredentials(activeUser!!, credentialsResponse)
        return credentialsResponse
    }

    /**
     * The input stream is closed on every path, including the early null return. On a write
     * failure the partial file is deleted, so a later local search does not pick up a truncated
     * manual.
     */
    internal fun saveToolManualLocally(
        inputStream: InputStream,
        modelNumber: String?
    ): File? {
        var outputFile: File? = null
        try {
            val path = getToolManualFilePath(modelNumber)
                ?: return null

            outputFile = File(path)
            Utils.writeToFile(outputFile, inputStream, null)
            return outputFile
        } catch (e: Exception) {
            outputFile?.delete()
            return null
        } finally {
            inputStream.close()
        }
    }

    /**
     * Locks on the repository instance while it checks for, and possibly creates, the model's
     * directory.
     */
    @Synchronized
    private fun searchToolManualLocally(toolModelNumber: String?): File? {
        toolModelNumber?.let {
            val path = getToolManualFilePath(toolModelNumber)
        path?.let {
            val file = File(it)
            // Only existence is checked; the file's contents are not validated.
            if (file.exists()) {
                return file
            }
        }
    }
        return null
    }

    /**
     * Every error kind (permission, server error, not found) collapses to null here; only a
     * SUCCESS result returns its URI.
     */
    suspend fun downloadToolManualUrl(toolModelNumber: String?): String? {
        return withContext(defaultDispatcher) {
            val pdfUrl = getPdfURL(toolModelNumber)
            if (pdfUrl.status == Status.SUCCESS) {
                pdfUrl.data
            } else null
        }
    }

    suspend fun productItemLookUp(thing: Thing): ProductsItem? {
        // Requires a known manufacturer and a model number. The exact match is tried first, and
        // only when that fails is a second request made for the bare variant.
        if (Brands.contains(thing.manufacturer) && thing.modelNumber != null) {
            val brand = Brands.getBrand(thing.manufacturer) ?: return null
            val toolListResponse = thingRepository.getToolListByBrand(
                brand.serverName,
                (if (thing.modelNumber != null) thing.modelNumber else "")!!
            )
            toolListResponse.data?.data?.products?.forEach {
                val sku = if (it.sku != null) it.sku else it.modelName
                if ((sku?.lowercase(Locale.getDefault())) ==
                        thing.modelNumber!!.lowercase(
                            Locale.getDefault()
                        )
                ) {
                    return ProductsItem(
                        thing.modelNumber,
                        null,
                        null,
                        it.imageUrl,
                        null,
                        null,
                        it.productDescription ?: thing.description
                    )
                }
            }

            // Returns null when neither the exact nor the bare model is listed.
            return getBareToolInfo(brand, thing)
        }

        return null
    }

    /**
     * The network download runs only when no cached file exists for the model.
     */
    suspend fun toolManualLookUp(toolModelNumber: String?, manualURL: String?): File? {
        // check if manual is downloaded
        return searchToolManualLocally(toolModelNumber)
            ?: downloadToolManual(toolModelNumber, manualURL)
    }
}

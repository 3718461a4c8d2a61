/*
 * Downloads one Thing's warranty certificate PDF into a folder named after its thingId, and
 * publishes loading, readiness and error state as LiveData. Construction creates the folder and
 * deletes any earlier copy, so the first fetchPDF of each view model downloads afresh. fetchPDF
 * either reports an existing file as ready or, from a new thread, launches downloadPDF.
 * downloadPDF gets a stream from the repository and passes it to writeToFile.
 */
package com.alriria.craftsmanclub.ui.tooldetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.utils.Utils
import java.io.File
import java.io.InputStream
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

/**
 * Serves one Thing's certificate, cached under a per-thingId folder in filesDir.
 */
class ExtendedWarrantyCertificateViewModel(
    val thingRepository: ThingRepository,
    val thing: Thing,
    private val filesDir: File
) : ViewModel() {
    private val _isLoading = MutableLiveData<Boolean>()
    val loadingPDF : LiveData<Boolean>  get() = _isLoading

    private val _isFileReady = MutableLiveData<Boolean>()
    val isFileReady: LiveData<Boolean> get() = _isFileReady

    private val _showError = MutableLiveData<Int>()
    val showError : LiveData<Int>  get() = _showError

    private val dirPath : String = "${filesDir}/certificates/${thing.thingId}"
    private val fileName: String = "warranty-certificate.pdf"

    private val pdfFile: File = File("$dirPath/warranty-certificate.pdf")

    val certificateFile : File get() = pdfFile

    init {
        val directory = File(dirPath)
        if(!directory.exists()){
            directory.mkdirs()
        }
        if (pdfFile.exists()) {
            pdfFile.delete()
        }
    }

    private fun downloadPDF(){
        viewModelScope.launch {
            val responseBody = thingRepository.downloadToolCertificate(thing)
            // A null stream gets the error message, and loading is cleared here because
            // writeToFile is skipped.
            if (responseBody == null) {
                _showError.postValue(R.string.Certificate_Error_Text)
                _isLoading.postValue(false)
            } else {
                writeToFile(responseBody)
            }
        }
    }

    /**
     * Any exception deletes the partial file, so fetchPDF won't report it as ready later. The
     * stream is closed and loading is cleared either way.
     */
    private fun writeToFile(body : InputStream) {
        try {
            Utils.writeToFile(pdfFile, body, _isFileReady)
        } catch (e: Exception) {
            _showError.postValue(R.string.Certificate_Error_Text)
            pdfFile.delete()
        } finally {
            body.close()
            _isLoading.postValue(false)
        }
    }

    fun fetchPDF() {
        _isLoading.postValue(true)
        // A file left by an earlier successful call is reused without downloading.
        if (!pdfFile.exists()) {
            _isFileReady.postValue(false)
            thread {
                downloadPDF()
            }
        } else {
            _isFileReady.postValue(true)
            _isLoading.postValue(false)
        }
    }
}

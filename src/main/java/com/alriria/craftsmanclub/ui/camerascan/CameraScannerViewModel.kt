/*
 * Runs a barcode-scanning camera and turns detected codes into success or error LiveData for the
 * UI. The camera source is built at construction only when the detector is operational, and
 * BarcodeMultiProcessor reports each detection back through onSuccess or onError. A shared
 * AtomicBoolean lets only the first result through until codeProcessingDone, releaseCamera or
 * initCamera clears it. Accepted codes are looked up through the repository in a coroutine and
 * posted as the barcode with its product or as a USNErrorMessage. The camera starts only once a
 * surface exists and camera permission is granted.
 */
package com.alriria.craftsmanclub.ui.camerascan

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.util.Log
import android.view.SurfaceHolder
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.alriria.craftsmanclub.analytics.AnalyticsApi
import com.alriria.craftsmanclub.analytics.AnalyticsConstants
import com.alriria.craftsmanclub.model.BarcodeMultiProcessor
import com.alriria.craftsmanclub.model.BarcodeScanner
import com.alriria.craftsmanclub.model.Status
import com.alriria.craftsmanclub.model.USNBarcodeFormat
import com.alriria.craftsmanclub.model.USNProduct
import com.alriria.craftsmanclub.repository.ThingRepository
import com.alriria.craftsmanclub.utils.Utils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class CameraScannerViewModel(
    val appContext: Context,
    private val thingRepository: ThingRepository,
    private val barcodeDetector: BarcodeScanner,
    val analytics: AnalyticsApi
) : ViewModel(), BarcodeMultiProcessor.ScanBarcodeInterface {

  companion object {
    private const val TAG = "CameraScannerViewModel"
  }

  private var cameraSource: CameraSource? = null

  private val scannerActive: MutableLiveData<Boolean> = MutableLiveData(true)

  private val _scannerError: MutableLiveData<USNErrorMessage> = MutableLiveData()
  private val _scannerSuccess: MutableLiveData<USNBarcodeFormat> = MutableLiveData()
  val scannerError: LiveData<CameraScannerViewModel.USNErrorMessage>
    get() = _scannerError
  val scannerSuccess: LiveData<USNBarcodeFormat>
    get() = _scannerSuccess

  private val isQRResultInProgress = AtomicBoolean(false)

  /**
   * Side of the square scan region in dp; initCamera converts it with Utils.dpToPx before handing
   * it to the processor.
   */
  private val squareSideLengthDp = 200

  init {
    // don't init camera if detector ain't operational
    if (isDetectorFunctional()) {
      initCamera()
    }
  }

  /*
   * Barcode logic
   *
   * barcodeFound() - looks the scanned barcode up on the server and posts
   *  either the barcode with its product or the matching error
   */
  @Synchronized
  private fun barcodeFound(format: USNBarcodeFormat) {
    // The lookup runs in viewModelScope, so it is cancelled when the ViewModel is cleared;
    // @Synchronized covers only the launch, not the lookup itself.
    viewModelScope.launch {
      val callback = thingRepository.getUSNInfo(format)
      when (callback.status) {
        Status.SUCCESS -> {
          // scanning success
          analytics.logEvent(AnalyticsConstants.Events.scan_qr_read_success)
          // The product is attached to the same format object that is posted, so observers receive
          // the barcode and its product together.
          format.usnProduct = callback.data
          _scannerSuccess.postValue(format)
        }

        Status.ERROR -> {
          // scanning error
          val extra = Bundle()
          extra.putString(AnalyticsConstants.ErrorMetadata.error_code.toString(), callback.message.toString())
          analytics.logEvent(AnalyticsConstants.Events.scan_qr_read_failure, extra)
          // Server messages are matched to enum names as strings; a message that matches none
          // posts nothing, and the in-progress flag stays set until the UI clears it.
          if (callback.message!! == USNErrorMessage.SERVER_ERROR.toString()) {
            _scannerError.postValue(USNErrorMessage.SERVER_ERROR)
          } else if (callback.message!! == USNErrorMessage.TOOL_NOT_FOUND.toString()) {
            _scannerError.postValue(USNErrorMessage.TOOL_NOT_FOUND)
          } else if (callback.message!! == USNErrorMessage.KIT_NOT_SUPPORTED.toString()) {
            _scannerError.postValue(USNErrorMessage.KIT_NOT_SUPPORTED)
          } else if (callback.message!! == USNErrorMessage.TOOL_ALREADY_EXISTS.toString()) {
            _scannerError.postValue(USNErrorMessage.TOOL_ALREADY_EXISTS)
          } else if (callback.message!! ==
                  USNErrorMessage.TOOL_BELONGS_TO_ANOTHER_ACCOUNT.toString()) {
            _scannerError.postValue(USNErrorMessage.TOOL_BELONGS_TO_ANOTHER_ACCOUNT)
          }
        }

        Status.LOADING -> {
          // do nothing
        }
        else -> {}
      }
    }
  }

  fun clearScannerResults() {
    // Posting null lets observers tell that the previous success has been consumed; postValue
    // applies the change later on the main thread.
    _scannerSuccess.postValue(null)
  }

  /*
   * Camera logic
   */
  fun codeProcessingDone() {
    isQRResultInProgress.set(false)
  }

  // init USN scanner/camera
  fun initCamera() {
    isQRResultInProgress.set(false)
    // The one converted value is passed as both width and height, so the region stays square.
    val regionDp =
        Utils.dpToPx(
            appContext.resources,
            squareSideLengthDp,
        )
    // BarcodeMultiProcessor serves as the tracker factory for MultiProcessor, and this ViewModel
    // is its callback target.
    val multiProcessor = MultiProcessor.Builder(BarcodeMultiProcessor(this, regionDp, regionDp))
    val processorInstance = multiProcessor.build()
    barcodeDetector.setProcessor(processorInstance)

    // The preview size and frame rate are requests; CameraSource picks the closest values the
    // device supports.
    cameraSource =
        CameraSource.Builder(appContext, barcodeDetector.detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1600, 1024)
            .setRequestedFps(15.0f)
            .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
            .build()
  }

  // let the ui check if the detector is functional
  fun isDetectorFunctional(): Boolean {
    return barcodeDetector.isDetectorOperational()
  }

  @Synchronized
  override fun onError(barcode: Barcode) {
    // The check and set run under @Synchronized, so two detector callbacks arriving together
    // cannot both pass.
    if (!isQRResultInProgress.get()) {
      isQRResultInProgress.set(true)
      // Every barcode the processor rejects is reported as TOOL_NOT_FOUND, with no server lookup.
      _scannerError.postValue(USNErrorMessage.TOOL_NOT_FOUND)
    }
  }

  @Synchronized
  override fun onSuccess(barcode: USNBarcodeFormat) {
    if (!isQRResultInProgress.get()) {
      isQRResultInProgress.set(true)
      barcodeFound(barcode)
    }
  }

  // stop anything holding on to camera, and let go of
  // camera resource
  fun releaseCamera() {
    // The camera is stopped before release, and the field is nulled so startIfCameraIsReady does
    // nothing until initCamera builds a new source.
    try {
      cameraSource?.stop()
      cameraSource?.release()
      cameraSource = null
    } catch (e: NullPointerException) {
      Log.e(TAG, e.message, e)
    }
    isQRResultInProgress.set(false)
  }

  fun setActiveScanner(activeScanner: Boolean) {
    this.scannerActive.postValue(activeScanner)
  }

  fun startIfCameraIsReady(surfaceHolder: SurfaceHolder?) {
    // With a null holder or no camera permission the call silently does nothing, so the caller
    // must retry once the surface exists and permission is granted.
    if (surfaceHolder != null &&
        ContextCompat.checkSelfPermission(appContext, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
      cameraSource?.start(surfaceHolder)
    }
  }

  /**
   * barcodeFound compares these names with repository message strings, so renaming a constant
   * changes which server errors are recognised.
   */
  enum class USNErrorMessage {
    SERVER_ERROR,
    TOOL_NOT_FOUND,
    KIT_NOT_SUPPORTED,
    TOOL_ALREADY_EXISTS,
    TOOL_BELONGS_TO_ANOTHER_ACCOUNT
  }
}

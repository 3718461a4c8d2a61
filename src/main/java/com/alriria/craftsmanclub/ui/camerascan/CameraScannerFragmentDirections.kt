/*
 * Builds the navigation action from the camera scanner to the scan success screen, carrying an
 * optional scanned barcode; the companion factory wraps the barcode in the data class, and
 * navigation reads it back through getArguments.
 */
package com.alriria.craftsmanclub.ui.camerascan

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.USNBarcodeFormat
import java.io.Serializable

class CameraScannerFragmentDirections private constructor() {
  data class ActionCameraScannerFragmentToScanSuccessFragment(
    val usnBarcodeFormat: USNBarcodeFormat? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_cameraScannerFragment_to_ScanSuccessFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable; if USNBarcodeFormat is neither, the Bundle
        // comes back empty, while a null barcode is still stored under the key as null.
        if (Parcelable::class.java.isAssignableFrom(USNBarcodeFormat::class.java)) {
          result.putParcelable("usnBarcodeFormat", this.usnBarcodeFormat as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(USNBarcodeFormat::class.java)) {
          result.putSerializable("usnBarcodeFormat", this.usnBarcodeFormat as
              Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionCameraScannerFragmentToScanSuccessFragment(
      usnBarcodeFormat: USNBarcodeFormat? = null
    ): NavDirections = ActionCameraScannerFragmentToScanSuccessFragment(usnBarcodeFormat)
  }
}

/*
 * Navigation arguments holding one optional USNBarcodeFormat, carried in a Bundle under the key
 * "usnBarcodeFormat". toBundle stores the value as Parcelable or Serializable, whichever the type
 * implements, and fromBundle casts it back, yielding null when the key is absent.
 */
package com.alriria.craftsmanclub.ui.usnsuccesscan

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.alriria.craftsmanclub.model.USNBarcodeFormat

import java.io.Serializable

data class ScanSuccessFragmentArgs(
  val usnBarcodeFormat: USNBarcodeFormat? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable; if it
    // implements neither, the bundle is returned empty.
    if (Parcelable::class.java.isAssignableFrom(USNBarcodeFormat::class.java)) {
      result.putParcelable("usnBarcodeFormat", this.usnBarcodeFormat as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(USNBarcodeFormat::class.java)) {
      result.putSerializable("usnBarcodeFormat", this.usnBarcodeFormat as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScanSuccessFragmentArgs {
      // Sets the bundle's class loader so that a Parcelable value of an app class can be
      // unmarshalled.
      bundle.classLoader = ScanSuccessFragmentArgs::class.java.classLoader
      val __usnBarcodeFormat : USNBarcodeFormat?
      if (bundle.containsKey("usnBarcodeFormat")) {
        if (Parcelable::class.java.isAssignableFrom(USNBarcodeFormat::class.java) ||
            Serializable::class.java.isAssignableFrom(USNBarcodeFormat::class.java)) {
          __usnBarcodeFormat = bundle.get("usnBarcodeFormat") as USNBarcodeFormat?
        } else {
          throw UnsupportedOperationException(USNBarcodeFormat::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __usnBarcodeFormat = null
      }
      return ScanSuccessFragmentArgs(__usnBarcodeFormat)
    }
  }
}

/*
 * Pairs two optional USNRegistration values, registration and thing, and parcels each as a nested
 * Parcelable in that order.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

class USNRegistrationData() : Parcelable {
  var registration : USNRegistration? = null
  var thing: USNRegistration? = null

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(registration, flags)
    parcel.writeParcelable(thing, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<USNRegistrationData> {
    override fun createFromParcel(parcel: Parcel): USNRegistrationData {
      return USNRegistrationData(parcel)
    }

    override fun newArray(size: Int): Array<USNRegistrationData?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Both reads use USNRegistration's class loader so the nested objects can be rebuilt; a field
   * written as null reads back as null.
   */
  constructor(parcel: Parcel) : this() {
    registration = parcel.readParcelable(USNRegistration::class.java.classLoader)
    thing = parcel.readParcelable(USNRegistration::class.java.classLoader)
  }

}

/*
 * Wraps a nullable status code and optional registration data so a whole response can be passed in
 * a parcel.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

class USNRegistrationResponse() : Parcelable {
  var status : Int? = null
  var data : USNRegistrationData? = null


  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // writeValue keeps a null status distinguishable from a number, which writeInt could not do.
    parcel.writeValue(status)
    parcel.writeParcelable(data, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<USNRegistrationResponse> {
    override fun createFromParcel(parcel: Parcel): USNRegistrationResponse {
      return USNRegistrationResponse(parcel)
    }

    override fun newArray(size: Int): Array<USNRegistrationResponse?> {
      return arrayOfNulls(size)
    }
  }

  constructor(parcel: Parcel) : this() {
    // The safe cast turns any non-Int value into null instead of throwing.
    status = parcel.readValue(Int::class.java.classLoader) as? Int
    data = parcel.readParcelable(USNRegistrationData::class.java.classLoader)
  }


}

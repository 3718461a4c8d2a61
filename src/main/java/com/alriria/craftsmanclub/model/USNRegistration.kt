/*
 * Carries a createdAt string and a company id through Android parcels, written and read back in
 * the same two-field order.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

class USNRegistration() : Parcelable {
  var createdAt : String? = null
  var companyId : String? = null

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(createdAt)
    parcel.writeString(companyId)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<USNRegistration> {
    override fun createFromParcel(parcel: Parcel): USNRegistration {
      return USNRegistration(parcel)
    }

    override fun newArray(size: Int): Array<USNRegistration?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Reads createdAt before companyId to mirror writeToParcel; swapping either side would cross the
   * two values.
   */
  constructor(parcel: Parcel) : this() {
    createdAt = parcel.readString()
    companyId = parcel.readString()
  }

}

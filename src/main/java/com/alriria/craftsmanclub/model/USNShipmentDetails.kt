/*
 * Keeps a customer name, address and shipment date privately and passes them through Android
 * parcels, including as items of USNProduct's shipment list.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

class USNShipmentDetails() : Parcelable {

  companion object CREATOR : Parcelable.Creator<USNShipmentDetails> {
    override fun createFromParcel(parcel: Parcel): USNShipmentDetails {
      return USNShipmentDetails(parcel)
    }

    override fun newArray(size: Int): Array<USNShipmentDetails?> {
      return arrayOfNulls(size)
    }
  }

  private var customerName : String? = null
  private var address : String? = null
  private var shipmentDate : String? = null

  /**
   * Write order must match the parcel constructor, which reads the three strings back in the same
   * sequence; a mismatch silently swaps values.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(customerName)
    parcel.writeString(address)
    parcel.writeString(shipmentDate)
  }

  override fun describeContents(): Int {
    return 0
  }

  constructor(parcel: Parcel) : this() {
    customerName = parcel.readString()
    address = parcel.readString()
    shipmentDate = parcel.readString()
  }
}

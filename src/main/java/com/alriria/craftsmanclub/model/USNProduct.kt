/*
 * Holds a scanned product's serial, SKU, description, image and manufacturing details, plus nested
 * products and shipment details, and moves them through Android parcels. The strings are written
 * first and the two lists last, and the parcel constructor reads them back in exactly that order.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

class USNProduct() : Parcelable {

  companion object CREATOR : Parcelable.Creator<USNProduct> {
    override fun createFromParcel(parcel: Parcel): USNProduct {
      return USNProduct(parcel)
    }

    override fun newArray(size: Int): Array<USNProduct?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Nested products of the same type; each is written with this class's own writeToParcel, so the
   * nesting recurses through CREATOR.
   */
  private var products : List<USNProduct>  = emptyList()

  var serialNumber : String? = null
  var sku : String? = null
  var description : String? = null
  var imageUrl : String? = null
  private var mfgDate : String? = null
  private var mfgTime : String? = null
  private var mfgPlant : String? = null
  private var mfgLine : String? = null
  private var shipmentDetails : List<USNShipmentDetails> = emptyList()





  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(serialNumber)
    parcel.writeString(sku)
    parcel.writeString(description)
    parcel.writeString(imageUrl)
    parcel.writeString(mfgDate)
    parcel.writeString(mfgTime)
    parcel.writeString(mfgPlant)
    parcel.writeString(mfgLine)
    parcel.writeTypedList(products)
    parcel.writeTypedList(shipmentDetails)
  }

  override fun describeContents(): Int {
    return 0
  }

  constructor(parcel: Parcel) : this() {
    serialNumber = parcel.readString()
    sku = parcel.readString()
    description = parcel.readString()
    imageUrl = parcel.readString()
    mfgDate = parcel.readString()
    mfgTime = parcel.readString()
    mfgPlant = parcel.readString()
    mfgLine = parcel.readString()
    // A null result from createTypedArrayList falls back to an empty list, so both lists stay
    // non-null after reading.
    products = parcel.createTypedArrayList(CREATOR)?.toList() ?: emptyList()
    shipmentDetails = parcel.createTypedArrayList(USNShipmentDetails.CREATOR)?.toList() ?: emptyList()
  }
}

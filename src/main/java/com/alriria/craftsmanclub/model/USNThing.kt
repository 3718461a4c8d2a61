/*
 * Holds one serial-numbered item's record (eight nullable strings plus product and shipment-detail
 * lists) and moves it between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must read and write the fields in the same order, because a Parcel is read back
 * purely by position. CREATOR rebuilds instances through that constructor.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

class USNThing() : Parcelable {
    private var serialNumber: String? = null
    private var sku: String? = null
    private var description: String? = null
    private var imageUrl: String? = null
    private var mfgDate: String? = null
    private var mfgTime: String? = null
    private var mfgPlant: String? = null
    private var mfgLine: String? = null

    /**
     * products is the only field readable from outside; the other fields are private and, within
     * this class, are set only by the Parcel constructor.
     */
    var products: List<USNProduct> = emptyList()
    private var shipmentDetails: List<USNShipmentDetails> = emptyList()

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(sku)
        parcel.writeString(description)
        parcel.writeString(imageUrl)
        parcel.writeString(mfgDate)
        parcel.writeString(mfgTime)
        parcel.writeString(mfgPlant)
        parcel.writeString(mfgLine)
        // An empty list is written as size 0 and read back as an empty list, so the two lists
        // round-trip unchanged in length.
        parcel.writeTypedList(products)
        parcel.writeTypedList(shipmentDetails)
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
        // createTypedArrayList gives null when a null list was written; the fallback keeps
        // products non-null, and toList copies the ArrayList into a read-only list.
        products =
            parcel.createTypedArrayList(USNProduct.CREATOR)?.toList() ?: emptyList()
        shipmentDetails =
            parcel.createTypedArrayList(USNShipmentDetails.CREATOR)?.toList() ?: emptyList()
    }

    companion object CREATOR : Parcelable.Creator<USNThing> {
        override fun createFromParcel(parcel: Parcel): USNThing {
            return USNThing(parcel)
        }

        override fun newArray(size: Int): Array<USNThing?> {
            return arrayOfNulls(size)
        }
    }
}

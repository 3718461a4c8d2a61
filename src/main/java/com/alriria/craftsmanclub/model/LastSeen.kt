package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * When a thing was last seen, as epoch seconds in a string.
 */
class LastSeen(var lastSeen: String?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lastSeen)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LastSeen> {
        override fun createFromParcel(parcel: Parcel): LastSeen = LastSeen(parcel)

        override fun newArray(size: Int): Array<LastSeen?> = arrayOfNulls(size)
    }
}

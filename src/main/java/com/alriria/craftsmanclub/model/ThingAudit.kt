package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Part of a thing the app passes along with it but does not read.
 */
class ThingAudit() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThingAudit> {
        override fun createFromParcel(parcel: Parcel): ThingAudit = ThingAudit(parcel)

        override fun newArray(size: Int): Array<ThingAudit?> = arrayOfNulls(size)
    }
}

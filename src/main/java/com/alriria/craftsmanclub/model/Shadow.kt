/*
 * Parcelable wrapper around one nullable LastSeen. The LastSeen is written with writeParcelable
 * and read back with LastSeen's class loader, so a null connection comes back as null.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A thing's device shadow; Thing orders things by its connection's lastSeen.
 */
class Shadow(var connection: LastSeen?) : Parcelable {

    constructor(parcel: Parcel) : this(parcel.readParcelable<LastSeen>(LastSeen::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flags are passed through to LastSeen's own writeToParcel.
        parcel.writeParcelable(connection, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Shadow> {
        override fun createFromParcel(parcel: Parcel): Shadow = Shadow(parcel)

        override fun newArray(size: Int): Array<Shadow?> = arrayOfNulls(size)
    }
}

/*
 * Parcelable holder of a tool's power-up flags. Each flag is a nullable Boolean, so it is written
 * with writeValue and read back with readValue, which keeps null distinct from false.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A tool's power-up state for its owner.
 */
class Consumer(
    var powerUpId: String?,
    var isPoweredUp: Boolean?,
    var isPowerUpQualified: Boolean?,
    var isPowerUpCapable: Boolean?,
    var isWorkbenchQualified: Boolean?
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes, the string and then the four flags;
     * reordering either side swaps fields. as? Boolean brings a null back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(powerUpId)
        parcel.writeValue(isPoweredUp)
        parcel.writeValue(isPowerUpQualified)
        parcel.writeValue(isPowerUpCapable)
        parcel.writeValue(isWorkbenchQualified)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Consumer> {
        override fun createFromParcel(parcel: Parcel): Consumer = Consumer(parcel)

        override fun newArray(size: Int): Array<Consumer?> = arrayOfNulls(size)
    }
}

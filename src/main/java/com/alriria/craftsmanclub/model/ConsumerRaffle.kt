/*
 * Holds one raffle, received as strings, and lets it pass between Android components as a
 * Parcelable. Status and type are computed on every read from the prize counts, the local
 * alreadyPlayed flag and activeAt against the device clock. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class ConsumerRaffle(
    val raffleId: String?,
    val raffleName: String?,
    val enabled: String?,
    val activeAt: String?,
    val closesAt: String?,
    val title: String?,
    val bannerUrl: String?,
    val details: String?,
    val terms: String?,
    val numPrizes: String?,
    val wonCount: String?,
    val claimedCount: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val accountId: String?,
    val prizeConfig: Any?
) : Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals and the parcel, and a copy
     * rebuilt from a parcel starts as false.
     */
    var alreadyPlayed = false

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Any::class.java.classLoader)
    )

    val status: RaffleStatus
        get() {
            // Null or empty counts become zero, and other text goes to toInt, which throws on a
            // non-number. Example: numPrizes "3", wonCount "1", not played gives ACTIVE, while
            // wonCount "3" gives INACTIVE.
            val numPrizes = if(numPrizes.isNullOrEmpty())
                0 else
                numPrizes.toInt()
            val wonCount = if(wonCount.isNullOrEmpty())
                0 else
                wonCount.toInt()
            return if (numPrizes > wonCount && !alreadyPlayed)
                RaffleStatus.ACTIVE
            else
                RaffleStatus.INACTIVE
        }

    // activeAt holds epoch seconds; compare against the current time in seconds
    val type: RaffleType
        get() {
            // activeAt must be non-null or this throws. Example: activeAt 100 seconds after now
            // gives 100, so UPCOMING, and a value at or before now gives CURRENT.
            val secondsUntilActive = activeAt!!.toLong() - Date().time / 1000L
            return if (secondsUntilActive > 0)
                RaffleType.UPCOMING
            else
                RaffleType.CURRENT
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(raffleId)
        parcel.writeString(raffleName)
        parcel.writeString(enabled)
        parcel.writeString(activeAt)
        parcel.writeString(closesAt)
        parcel.writeString(title)
        parcel.writeString(bannerUrl)
        parcel.writeString(details)
        parcel.writeString(terms)
        parcel.writeString(numPrizes)
        parcel.writeString(wonCount)
        parcel.writeString(claimedCount)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        parcel.writeString(accountId)
        // writeValue accepts only types that Parcel can write generically, and it throws on any
        // other type.
        parcel.writeValue(prizeConfig)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class RaffleStatus {
        ACTIVE,
        INACTIVE
    }

    enum class RaffleType {
        CURRENT,
        UPCOMING
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ConsumerRaffle> {
        override fun createFromParcel(parcel: Parcel): ConsumerRaffle {
            return ConsumerRaffle(parcel)
        }

        override fun newArray(size: Int): Array<ConsumerRaffle?> {
            return arrayOfNulls(size)
        }
    }

}

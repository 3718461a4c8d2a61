/*
 * Wrappers for the raffle endpoints: the current raffle, a list of upcoming ones defaulting to
 * empty, and a play result carrying a prize id. A Parcelable play model holds a raffle, a prize id
 * and a key, and turns them into a URL query string.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable
import com.alriria.craftsmanclub.utils.Utils

class ConsumerRaffleResponse {
    data class ConsumerRaffleCurrentResponse(
        val status: Int,
        val data: ConsumerRaffle,
    )

    data class ConsumerRaffleNextResponse(
        val status: Int,
        val data: List<ConsumerRaffle> = emptyList(),
    )

    data class ConsumerRafflePlayResponse(
        val status: Int,
        val data: ConsumerRafflePlayResponseData,
    )

    data class ConsumerRafflePlayResponseData(
        val prizeId: String,
    )

    data class ConsumerRafflePlayModel(
        val raffle: ConsumerRaffle?,
        val prizeId: String?,
        val key: String?,
    ) : Parcelable {
        /**
         * Return the query params built from the raffle, prize, key and the raffle's prize config
         */
        val queryString: String
            get() {
                // Requires a non-null raffle whose prizeConfig is a HashMap, otherwise this cast
                // throws.
                val map = raffle?.prizeConfig as HashMap<*, *>
                val builder = StringBuilder()

                // A null raffle id, prize id or key is written as the text null. Config entries
                // follow: keys are appended as is, values go through Utils.encodeStringToUTF8, and
                // null values are skipped. For example raffleId 7, prizeId p1, key k and config
                // {size: L} give raffleId=7&prizeId=p1&key=k&size=L.
                builder.append("raffleId=${raffle?.raffleId}")
                builder.append("&prizeId=${prizeId}")
                builder.append("&key=$key")

                for ((k, v) in map) {
                    if (v != null) {
                        val encodeV = Utils.encodeStringToUTF8(v.toString())
                        builder.append("&$k=$encodeV")
                    }
                }

                return builder.toString()
            }

        /**
         * The write order must match the read order in the Parcel constructor below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(raffle, flags)
            parcel.writeString(prizeId)
            parcel.writeString(key)
        }

        constructor(parcel: Parcel) : this(
            parcel.readParcelable<ConsumerRaffle>(ConsumerRaffle::class.java.classLoader),
            parcel.readString(),
            parcel.readString()
        )

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up this companion by the name CREATOR to rebuild instances.
         */
        companion object CREATOR : Parcelable.Creator<ConsumerRafflePlayModel> {
            override fun createFromParcel(parcel: Parcel): ConsumerRafflePlayModel {
                return ConsumerRafflePlayModel(parcel)
            }

            override fun newArray(size: Int): Array<ConsumerRafflePlayModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}

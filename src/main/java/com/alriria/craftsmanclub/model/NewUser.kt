/*
 * Parcelable form of the account being registered: five nullable strings and an email opt-in flag,
 * written and read in one fixed order.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The account being registered, filled in screen by screen and sent to register as it stands.
 */
class NewUser() : Parcelable {
    var firstName: String? = null
    var lastName: String? = null
    var username: String? = null
    var password: String? = null
    var phone: String? = null
    var emailOptIn: Boolean = false

    /**
     * Field order must match writeToParcel exactly, because the parcel carries no field names; a
     * mismatch shifts every later field.
     */
    constructor(parcel: Parcel) : this() {
        firstName = parcel.readString()
        lastName = parcel.readString()
        username = parcel.readString()
        password = parcel.readString()
        phone = parcel.readString()
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        emailOptIn = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(username)
        parcel.writeString(password)
        parcel.writeString(phone)
        parcel.writeByte(if (emailOptIn) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NewUser> {
        override fun createFromParcel(parcel: Parcel): NewUser = NewUser(parcel)

        override fun newArray(size: Int): Array<NewUser?> = arrayOfNulls(size)
    }
}

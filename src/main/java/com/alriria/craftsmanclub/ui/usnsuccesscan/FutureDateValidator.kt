/*
 * Date picker validator that accepts only dates not after the present moment. It holds no state,
 * so parceling writes nothing and the creator returns a new blank instance.
 */
package com.alriria.craftsmanclub.ui.usnsuccesscan

import android.os.Parcel
import android.os.Parcelable

import com.google.android.material.datepicker.CalendarConstraints

import java.util.Date

class FutureDateValidator() : CalendarConstraints.DateValidator {
    override fun isValid(date: Long): Boolean {
        // The current time is read on each call, and a time equal to it still passes, since only
        // strictly later times fail.
        return !Date(date).after(Date())
    }

    constructor(parcel: Parcel) : this() {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<FutureDateValidator> {
        override fun createFromParcel(parcel: Parcel): FutureDateValidator {
            return FutureDateValidator(parcel)
        }

        override fun newArray(size: Int): Array<FutureDateValidator?> {
            return arrayOfNulls(size)
        }
    }
}

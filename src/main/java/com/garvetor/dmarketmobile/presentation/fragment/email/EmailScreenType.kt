/*
 * A parcelable enum of the screen variants, written as its constant name and restored with
 * valueOf.
 */
package com.garvetor.dmarketmobile.presentation.fragment.email

import android.os.Parcel
import android.os.Parcelable

enum class EmailScreenType : Parcelable {
    REGISTRATION,
    ADD_EMAIL,
    SIGN_UP;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailScreenType> = object : Parcelable.Creator<EmailScreenType> {
            // A null string fails the !! check, and a name with no matching constant makes valueOf
            // throw, so renaming a constant breaks restoring older parcels.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<EmailScreenType>(size)
        }
    }
}

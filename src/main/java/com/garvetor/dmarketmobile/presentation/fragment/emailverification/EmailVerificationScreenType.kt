/*
 * Lists the email verification screen types. Each crosses a Parcel as its constant name and is
 * read back through valueOf, so a name that is not in this enum throws IllegalArgumentException on
 * read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.emailverification

import android.os.Parcel
import android.os.Parcelable

enum class EmailVerificationScreenType : Parcelable {
    ADD_EMAIL,
    SIGN_UP,
    PASSWORD_RESET,
    CONFIRM_LOGIN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<EmailVerificationScreenType> {
        override fun createFromParcel(parcel: Parcel): EmailVerificationScreenType =
            valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<EmailVerificationScreenType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmailVerificationScreenType> = Creator()
    }
}

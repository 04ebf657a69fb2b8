/*
 * Enum of QR/URL presentation kinds, parcelled by constant name and parsed from wire strings with
 * an UNKNOWN_TYPE fallback.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable

enum class QrCodeType : Parcelable {
    NO_URL,
    URL,
    QR,
    UNKNOWN_TYPE;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QrCodeType> {
            // valueOf expects a name written by writeToParcel and throws IllegalArgumentException
            // for any other string.
            override fun createFromParcel(parcel: Parcel): QrCodeType =
                valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<QrCodeType?> {
                return arrayOfNulls(size)
            }


        }

        /**
         * Matching is exact and case-sensitive: "NoURL" gives NO_URL, while "qr" or null gives
         * UNKNOWN_TYPE.
         */
        fun fromString(string: String?): QrCodeType {
            return when (string) {
                "NoURL" -> NO_URL
                "URL" -> URL
                "QR" -> QR
                else -> UNKNOWN_TYPE
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}

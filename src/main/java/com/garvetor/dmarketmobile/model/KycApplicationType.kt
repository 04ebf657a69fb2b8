/*
 * Enum that maps the server's application-type strings to constants and passes them through
 * Android Parcels by constant name rather than by server string. fromApiValue turns a null or
 * unmatched value into UNKNOWN, and CREATOR rebuilds the constant from the written name.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

enum class KycApplicationType(private val apiValue: String) : Parcelable {
    UNKNOWN("KYCApplicationTypeUnknown"),
    FULL("KYCApplicationTypeFull"),
    IDENTITY("KYCApplicationTypeIdentity"),
    ADDRESS("KYCApplicationTypeAddress"),
    ADDITIONAL_DATA("additional_data"),
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<KycApplicationType> = KycApplicationTypeCreator()

        fun fromApiValue(apiValue: String?): KycApplicationType = entries.find { it.apiValue == apiValue } ?: UNKNOWN
    }

    class KycApplicationTypeCreator : Creator<KycApplicationType> {
        /**
         * The `!!` throws on a null string, and valueOf throws IllegalArgumentException if the
         * name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel): KycApplicationType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out KycApplicationType?> = Array(size) { null }
    }
}

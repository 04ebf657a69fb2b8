/*
 * Enum that maps server KYC type strings to constants and parcels them by constant name, which
 * KycTypeCreator restores with valueOf. Unmatched strings fall back to NONE.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

enum class KycType(private val apiValue: String) : Parcelable {
    NONE("KYCTypeNone"),
    ONBOARDING("KYCOnboarding"),
    TIN("KYCTypeTin"),
    W8_FORM("W8Form"),
    W9_FORM("W9Form"),
    SHORT("KYCTypeShort"),
    FULL("KYCTypeFull"),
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
        val CREATOR: Creator<KycType> = KycTypeCreator()

        /**
         * Because the fallback is NONE, an unknown server value cannot be told apart from
         * "KYCTypeNone".
         */
        fun fromApiValue(value: String): KycType = entries.find { it.apiValue == value } ?: NONE
    }

    class KycTypeCreator : Creator<KycType> {
        override fun createFromParcel(parcel: Parcel): KycType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out KycType?> = Array(size) { null }
    }
}

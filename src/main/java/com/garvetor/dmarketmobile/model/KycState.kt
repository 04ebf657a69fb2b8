/*
 * Enum that maps server KYC state strings to constants and parcels them by constant name, which
 * KycStateCreator reads back with valueOf. fromApiValue falls back to NOT_DEFINED.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

enum class KycState(
    private val apiValue: String,
) : Parcelable {
    LOADING("LOADING"),
    NOT_DEFINED("NOT_DEFINED"),
    EMPTY("KYCStateEmpty"),
    IN_REVIEW("KYCStateInReview"),
    APPROVED("KYCStateApproved"),
    DECLINED("KYCStateDeclined"),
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
        val CREATOR: Creator<KycState> = KycStateCreator()

        /**
         * The match is exact and case-sensitive: "KYCStateApproved" gives APPROVED, but "approved"
         * gives NOT_DEFINED.
         */
        fun fromApiValue(value: String): KycState = entries.find { it.apiValue == value } ?: NOT_DEFINED
    }

    class KycStateCreator : Creator<KycState> {
        override fun createFromParcel(parcel: Parcel): KycState = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<out KycState?> = Array(size) { null }
    }
}

/*
 * Carries a backend amount through Parcels, writing and reading its two strings in the same order.
 */
package com.garvetor.dmarketmobile.model.currency

import android.os.Parcel
import android.os.Parcelable

/**
 * An amount as the backend sends it: the number stays text, the currency stays its code.
 */
data class CurrencyAmount(
    val amount: String,
    val currency: String,
) : Parcelable {

    /**
     * Parsed again on every read; a code that no entry matches, ignoring case and surrounding
     * spaces, yields USD.
     */
    val currencyType: CurrencyType get() = CurrencyType.factory.parseOrDefault(currency)

    /**
     * Reads in the order writeToParcel writes, amount then currency; a null string in the parcel
     * throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyAmount> = object : Parcelable.Creator<CurrencyAmount> {
            override fun createFromParcel(parcel: Parcel): CurrencyAmount = CurrencyAmount(parcel)

            override fun newArray(size: Int): Array<CurrencyAmount?> = arrayOfNulls(size)
        }
    }
}

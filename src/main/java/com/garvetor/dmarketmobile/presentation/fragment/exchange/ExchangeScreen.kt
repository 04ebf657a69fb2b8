/*
 * Enumerates the child screens of the exchange flow. Their names double as fragment tags and back
 * stack names, and the enum is parcelled by name.
 */
package com.garvetor.dmarketmobile.presentation.fragment.exchange

import android.os.Parcel
import android.os.Parcelable

enum class ExchangeScreen : Parcelable {
    PROCESSING_DEPOSIT,
    DEPOSIT_CREATION_FAIL,
    DEPOSIT_PROGRESS,
    DEPOSIT_TIMER,
    DEPOSIT_TRADE_URL,
    DEPOSIT_TIMEOUT,
    DEPOSIT_DECLINED,
    DEPOSIT_COUNTER_OFFER,
    DEPOSIT_NETWORK_ISSUE,
    DEPOSIT_PRIVATE_INVENTORY,
    DEPOSIT_FAIL,
    PROCESSING_EXCHANGE,
    DEPOSIT_SUCCESS_TO_REFILL,
    SUCCESS,
    FAIL,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only the name is written, and the creator reads it back with valueOf, so parcelled
        // values do not depend on entry order.
        dest.writeString(this.name)
    }

    companion object {
        fun parse(value: String): ExchangeScreen =
            try {
                // Any unmatched string, such as an unknown fragment tag, maps to FAIL instead of
                // throwing.
                enumValueOf(value)
            } catch (error: Throwable) {
                FAIL
            }

        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeScreen> = ExchangeScreenCreator()

        private class ExchangeScreenCreator : Parcelable.Creator<ExchangeScreen> {
            override fun createFromParcel(parcel: Parcel) = ExchangeScreen.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<ExchangeScreen>(size)
        }
    }
}

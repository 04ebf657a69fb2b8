/*
 * Parcels a payment country's two-letter code, display name and optional list of PaymentState. It
 * writes the two strings and then a presence flag for the list. When the flag is set, it writes
 * the list's size and each state in order, and PaymentCountryCreator reads everything back in the
 * same sequence.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.PaymentState

data class PaymentCountry(
    val twoLetterCode: String,
    val displayName: String,
    val states: List<PaymentState>?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(twoLetterCode)
        dest.writeString(displayName)
        // The flag keeps null apart from empty: a null list writes 0, while an empty list writes 1
        // and then a size of 0.
        if (states == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(states.size)
            states.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    class PaymentCountryCreator: Parcelable.Creator<PaymentCountry> {
        override fun createFromParcel(parcel: Parcel): PaymentCountry {
            return PaymentCountry(
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() ==  0) null
                else with(parcel.readInt()){
                    // The list is presized to the count, and each state is read with
                    // PaymentState.CREATOR, which must match PaymentState's writeToParcel.
                    val states = ArrayList<PaymentState>(this)
                    repeat(this){
                        states.add(PaymentState.CREATOR.createFromParcel(parcel))
                    }
                    states
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<PaymentCountry>(size)
    }

    companion object {
        /**
         * Android finds the creator through this static CREATOR field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentCountry> = PaymentCountryCreator()
    }
}

/*
 * Holds two lists of values entered for a payment method's fields, one of plain item values and
 * one of tokenized values. It can be written to a Parcel as two count-prefixed lists and read back
 * in the same order.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentMethodFieldValues(
    val itemFieldValueList: List<PaymentMethodItemFieldValue>,
    val tokenizedFieldValueList: List<PaymentMethodTokenizedFieldValue>,
): Parcelable {

    constructor(parcel: Parcel) : this(
        ArrayList<PaymentMethodItemFieldValue>().apply {
            // Reads the first count, then that many item values; the tokenized list is read after
            // it.
            repeat(parcel.readInt()) {
                add(PaymentMethodItemFieldValue.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<PaymentMethodTokenizedFieldValue>().apply {
            repeat(parcel.readInt()) {
                add(PaymentMethodTokenizedFieldValue.CREATOR.createFromParcel(parcel))
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The item list is written in full before the tokenized list, matching the order the
        // Parcel constructor reads them.
        parcel.writeInt(itemFieldValueList.size)
        itemFieldValueList.forEach { itemFieldValue ->
            itemFieldValue.writeToParcel(parcel, flags)
        }
        parcel.writeInt(tokenizedFieldValueList.size)
        tokenizedFieldValueList.forEach { tokenizedFieldValue ->
            tokenizedFieldValue.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMethodFieldValues> {
        override fun createFromParcel(parcel: Parcel): PaymentMethodFieldValues {
            return PaymentMethodFieldValues(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethodFieldValues?> {
            return arrayOfNulls(size)
        }
    }
}

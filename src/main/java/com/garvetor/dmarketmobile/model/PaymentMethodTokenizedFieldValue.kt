/*
 * Pairs a field name with its PaymentFieldType so the pair can travel through a Parcel. The name
 * is written first, followed by the type's own fields. Since type is non-null, no null marker
 * precedes it.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.PaymentFieldType

data class PaymentMethodTokenizedFieldValue(
    val name: String,
    val type: PaymentFieldType
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        type.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethodTokenizedFieldValue> =
            object : Parcelable.Creator<PaymentMethodTokenizedFieldValue> {
                // The reader must take the name before handing the parcel to
                // PaymentFieldType.CREATOR, which matches the write order. `!!` fails on a null
                // name.
                override fun createFromParcel(input: Parcel) =
                    PaymentMethodTokenizedFieldValue(
                        name = input.readString()!!,
                        type = PaymentFieldType.CREATOR.createFromParcel(input)
                    )

                override fun newArray(size: Int) = arrayOfNulls<PaymentMethodTokenizedFieldValue?>(size)
            }
    }
}

/*
 * Carries a payment transaction's id, the path segments and success or fail paths used to
 * recognise its return URL, and an optional ResponseType, all in Parcelable form. writeToParcel
 * and createFromParcel walk the fields in the same fixed order. The only nullable field is guarded
 * by an int marker.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcel
import android.os.Parcelable
import app.market.model.ResponseType

data class PaymentTransaction(
    val transactionId: String,
    val returnUrlPathSegmentList: List<String>,
    val successReturnUrlPath: String,
    val failReturnUrlPath: String,
    val responseType: ResponseType?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(transactionId)
        // The list is read back with createStringArrayList, which builds a new ArrayList. The
        // constructor requires a non-null list, so the reader applies `!!`.
        out.writeStringList(returnUrlPathSegmentList)
        out.writeString(successReturnUrlPath)
        out.writeString(failReturnUrlPath)
        // Marker 0 means no ResponseType. Marker 1 is followed by the ResponseType's own parcel
        // data.
        if (responseType == null) out.writeInt(0) else {
            out.writeInt(1)
            responseType.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTransaction> =
            object : Parcelable.Creator<PaymentTransaction> {
                override fun createFromParcel(source: Parcel): PaymentTransaction {
                    return PaymentTransaction(
                        transactionId = source.readString()!!,
                        returnUrlPathSegmentList = source.createStringArrayList()!!,
                        successReturnUrlPath = source.readString()!!,
                        failReturnUrlPath = source.readString()!!,
                        responseType = if (source.readInt() == 0) null else ResponseType.CREATOR.createFromParcel(
                            source
                        ),
                    )
                }

                override fun newArray(size: Int): Array<PaymentTransaction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/*
 * Holds an offer id, a blocked-selling flag and an overprice percentage, and passes them through
 * an Android Parcel in that order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class OfferOverpriceData(
    val id: String,
    val isSellingBlocked: Boolean,
    val overpricePercent: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The flag is written as 1 or 0. For example, blocked with 15 percent is written as id, 1,
        // 15.
        parcel.writeInt(if (isSellingBlocked) 1 else 0)
        parcel.writeInt(overpricePercent)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferOverpriceData> {
        override fun createFromParcel(parcel: Parcel) = OfferOverpriceData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<OfferOverpriceData>(size)
    }
}

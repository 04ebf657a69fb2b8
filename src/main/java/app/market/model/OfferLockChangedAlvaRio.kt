/*
 * Records a lock state change for an offer together with account and item ids. It extends
 * ConfigBase and copies all four fields through an Android Parcel in declaration order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class OfferLockChangedAlvaRio(
    val offerId: String,
    val isLocked: Boolean,
    val accountId: String,
    val itemId: String
) : ConfigBase(), Parcelable {

    /**
     * Any nonzero int read back counts as locked.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        // The boolean is stored as an int, 1 or 0, because it is read back with readInt.
        parcel.writeInt(if (isLocked) 1 else 0)
        parcel.writeString(accountId)
        parcel.writeString(itemId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OfferLockChangedAlvaRio> {
        override fun createFromParcel(parcel: Parcel) = OfferLockChangedAlvaRio(parcel)

        override fun newArray(size: Int): Array<OfferLockChangedAlvaRio?> = arrayOfNulls(size)
    }
}

/*
 * Carries whether a penalty applies and its expiresAt value through a Parcel. The flag is stored
 * as an int, then expiresAt as a long, and the Parcel constructor must read them in that same
 * order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class CancelBlockchainTransferPenalty(
    val isPenaltyEnabled: Boolean,
    val expiresAt: Long
) : Parcelable {
    /**
     * The fields are read in the order writeToParcel wrote them. For example, an object written as
     * (true, 5000) goes out as int 1 then long 5000, and reads back as true and 5000.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isPenaltyEnabled) 1 else 0)
        parcel.writeLong(expiresAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CancelBlockchainTransferPenalty> {
        override fun createFromParcel(parcel: Parcel): CancelBlockchainTransferPenalty {
            return CancelBlockchainTransferPenalty(parcel)
        }

        override fun newArray(size: Int): Array<CancelBlockchainTransferPenalty?> {
            return arrayOfNulls(size)
        }
    }
}

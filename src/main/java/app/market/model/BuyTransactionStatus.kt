/*
 * Wraps a single started flag as a Parcelable so it can be passed between Android components. The
 * flag is stored as one int and read back from the same position.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class BuyTransactionStatus(
    val started: Boolean
) : Parcelable {
    /**
     * The int written by writeToParcel comes back here. Any nonzero value reads as true, so the 1
     * and 0 it writes map back to true and false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (started) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuyTransactionStatus> {
        override fun createFromParcel(parcel: Parcel): BuyTransactionStatus {
            return BuyTransactionStatus(parcel)
        }

        override fun newArray(size: Int): Array<BuyTransactionStatus?> {
            return arrayOfNulls(size)
        }
    }
}

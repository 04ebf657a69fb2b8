/*
 * Holds three optional text statistics for a P2P user and parcels them as three strings.
 */
package p2p.transaction

import android.os.Parcel
import android.os.Parcelable

data class P2PUserStats(
    val deliveryRate: String?,
    val deliveryTime: String?,
    val purchaseRate: String?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel; a null field is written and
     * read back as a null string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deliveryRate)
        dest.writeString(deliveryTime)
        dest.writeString(purchaseRate)
    }

    companion object CREATOR : Parcelable.Creator<P2PUserStats> {
        override fun createFromParcel(source: Parcel) = P2PUserStats(
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<P2PUserStats>(size)
    }
}

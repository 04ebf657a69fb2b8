/*
 * Sources of the sell screen, parcelled by entry name.
 */
package app.deposit

import android.os.Parcel
import android.os.Parcelable

enum class SellSource: Parcelable {
    INSTANT_SELL,
    DM_SELL,
    P2P_SELL,
    MANAGE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SellSource> {

        override fun createFromParcel(parcel: Parcel): SellSource {
            // Reads the name back with valueOf, so renaming an entry breaks parcels holding the
            // old name; a null string throws.
            return SellSource.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SellSource?> {
            return arrayOfNulls(size)
        }
    }
}

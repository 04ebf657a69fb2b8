/*
 * Parcelable holder for one flag saying whether the game selection changed, packed into the Parcel
 * as an int.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class FilterHolderUpdate(
    val wasGameChanged: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (this.wasGameChanged) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterHolderUpdate> {
        override fun createFromParcel(parcel: Parcel) = FilterHolderUpdate(
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterHolderUpdate>(size)
    }
}

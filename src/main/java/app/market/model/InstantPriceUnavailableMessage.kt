/*
 * Parcelable message naming an item whose instant price is unavailable. It holds only the item id
 * string.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class InstantPriceUnavailableMessage(
    val itemId: String
) : ConfigBase(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int = 0

    /**
     * Uses its own fixed label rather than the class name, and prints only itemId.
     */
    override fun toString(): String = "InstantPriceUnavailableAlvaRio(itemId=$itemId)"

    companion object CREATOR : Parcelable.Creator<InstantPriceUnavailableMessage> {
        override fun createFromParcel(parcel: Parcel): InstantPriceUnavailableMessage {
            return InstantPriceUnavailableMessage(parcel)
        }

        override fun newArray(size: Int): Array<InstantPriceUnavailableMessage?> {
            return arrayOfNulls(size)
        }
    }
}

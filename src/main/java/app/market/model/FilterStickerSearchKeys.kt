/*
 * Holds two search key strings, common and bySlot, and writes them to an Android Parcel in that
 * order for the constructor to read back.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class FilterStickerSearchKeys(
    val common: String,
    val bySlot: String
) : Parcelable {

    /**
     * Both strings must be present; a null read throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(common)
        parcel.writeString(bySlot)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterStickerSearchKeys> {
        override fun createFromParcel(parcel: Parcel) = FilterStickerSearchKeys(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FilterStickerSearchKeys>(size)
    }
}

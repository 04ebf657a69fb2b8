/*
 * Holds a sticker's image URL and name and parcels them as two strings, URL first.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class Sticker(
    val imageUrl: String,
    val name: String
) : Parcelable {
    /**
     * Both strings are asserted non-null, so a parcel with a null in either slot throws
     * NullPointerException on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Sticker> = object : Parcelable.Creator<Sticker> {
            override fun createFromParcel(parcel: Parcel): Sticker {
                return Sticker(parcel)
            }

            override fun newArray(size: Int): Array<Sticker?> {
                return arrayOfNulls(size)
            }
        }
    }
}

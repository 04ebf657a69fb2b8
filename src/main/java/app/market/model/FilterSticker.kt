/*
 * Holds a sticker's image URL, title and slug, and copies them to and from an Android Parcel in
 * that fixed order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class FilterSticker(
    val imageUrl: String,
    val title: String,
    val slug: String
) : Parcelable {

    /**
     * All three strings must be non-null; a null read throws on the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(title)
        parcel.writeString(slug)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterSticker> {
        override fun createFromParcel(parcel: Parcel) = FilterSticker(parcel)

        override fun newArray(size: Int): Array<FilterSticker?> = arrayOfNulls(size)
    }
}

/*
 * Pairs a list of stickers with its search keys, and writes and reads both through an Android
 * Parcel. The list goes first as a count followed by each sticker, then the search keys.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class FilterStickerResponse(
    val stickersList: List<FilterSticker>,
    val searchKeys: FilterStickerSearchKeys
) : Parcelable {

    constructor(parcel: Parcel) : this(
        arrayListOf<FilterSticker>().apply {
            // The count written by writeToParcel tells how many stickers to read before the search
            // keys start.
            val itemCount = parcel.readInt()
            repeat(itemCount) { add(FilterSticker.CREATOR.createFromParcel(parcel)) }
        },
        FilterStickerSearchKeys.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            stickersList.apply {
                writeInt(size)
                // Here this@apply is stickersList, so the stickers are written in list order after
                // their size.
                for (e in this@apply) e.writeToParcel(parcel, flags)
            }
            searchKeys.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FilterStickerResponse> {
        override fun createFromParcel(parcel: Parcel) = FilterStickerResponse(parcel)

        override fun newArray(size: Int): Array<FilterStickerResponse?> = arrayOfNulls(size)
    }
}

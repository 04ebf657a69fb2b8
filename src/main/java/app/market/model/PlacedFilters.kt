/*
 * Pairs a list of filters with the trade place they apply to. It parcels them as an int count,
 * then each Filter in its own format, then the TradePlace.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Filter

data class PlacedFilters(
    val filters: List<Filter>,
    val place: TradePlace,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        filters = mutableListOf<Filter>().apply {
            // Reads exactly as many Filters as the preceding int says, so the TradePlace read next
            // starts right after the last filter. An empty list writes 0 and reads none.
            repeat(parcel.readInt()) {
                add(Filter.CREATOR.createFromParcel(parcel))
            }
        },
        place = TradePlace.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(filters.size)
            filters.forEach {
                it.writeToParcel(parcel, flags)
            }
            // The place goes last because the constructor reads it only after the whole filter
            // list.
            place.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PlacedFilters> {
        override fun createFromParcel(parcel: Parcel) = PlacedFilters(parcel)

        override fun newArray(size: Int): Array<PlacedFilters?> = arrayOfNulls(size)
    }
}

/*
 * Holds one closed offer's identifiers, minimum price, title and image link so that Android can
 * pass it between components as a Parcel. writeToParcel writes the five fields in a fixed order,
 * and ClosedOfferCreator reads them back in that same order, so the two must change together.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class ClosedOffer(
    val offerId: String,
    val gameId: String,
    val minPrice: Long,
    val title: String,
    val imageUrl: String,
) : Parcelable {
    class ClosedOfferCreator : Parcelable.Creator<ClosedOffer> {
        /**
         * The !! calls throw if a null string was read, so every string field must be present.
         */
        override fun createFromParcel(parcel: Parcel) =
            ClosedOffer(
                offerId = parcel.readString()!!,
                gameId = parcel.readString()!!,
                minPrice = parcel.readLong(),
                title = parcel.readString()!!,
                imageUrl = parcel.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<ClosedOffer>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerId)
        dest.writeString(gameId)
        dest.writeLong(minPrice)
        dest.writeString(title)
        dest.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClosedOffer> = ClosedOfferCreator()
    }
}

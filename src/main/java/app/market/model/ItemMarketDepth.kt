/*
 * Carries two lists of cumulative prices, offers and targets, and parcels each one as a sequence
 * prefixed by its length. writeToParcel writes each list's size followed by its elements, offers
 * first. The creator reads a count and then that many CumulativePrice entries, in the same order.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable

data class ItemMarketDepth(
    val offers: List<CumulativePrice>,
    val targets: List<CumulativePrice>,
) : Parcelable {
    class ItemMarketDepthCreator : Parcelable.Creator<ItemMarketDepth> {
        /**
         * List(n) runs its block n times in order, so each call reads the next element from the
         * parcel; an empty list is just a count of 0.
         */
        override fun createFromParcel(parcel: Parcel) =
            ItemMarketDepth(
                offers = List((parcel.readInt())) {
                    CumulativePrice.CREATOR.createFromParcel(parcel)
                },

                targets = List((parcel.readInt())) {
                    CumulativePrice.CREATOR.createFromParcel(parcel)
                },
            )

        override fun newArray(size: Int) = arrayOfNulls<ItemMarketDepth>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offers.size)
        offers.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(targets.size)
        targets.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemMarketDepth> = ItemMarketDepthCreator()
    }
}

/*
 * Holds a map from PriceType2 keys to optional serializable price values, plus a count of market
 * offers, and moves both through Android Parcels. writeToParcel writes the map size, then each key
 * followed by its value, then the count. The nested creator reads the same fields in that exact
 * order, so a change to either side must be mirrored in the other.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.LinkedHashMap

data class AppraiseOfferStats(
        val prices: Map<PriceType2, Serializable?>,
        val totalOffersInMarket: Int
) : Parcelable {

    class AppraiseOfferStatsCreator : Parcelable.Creator<AppraiseOfferStats> {

        override fun createFromParcel(parcel: Parcel): AppraiseOfferStats? {
            val pricesSize = parcel.readInt()
            // The LinkedHashMap keeps entries in the order they were written and is presized with
            // the count read just before.
            val prices = LinkedHashMap<PriceType2, Serializable?>(pricesSize)
            for (i in 0 until pricesSize) {
                prices.put(PriceType2.CREATOR.createFromParcel(parcel), parcel.readSerializable())
            }
            val totalOffersInMarket = parcel.readInt()
            return AppraiseOfferStats(prices, totalOffersInMarket)
        }

        override fun newArray(size: Int): Array<AppraiseOfferStats?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AppraiseOfferStats> = AppraiseOfferStatsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(prices.size)
        for (price in prices) {
            price.key.writeToParcel(dest, flags)
            dest.writeSerializable(price.value)
        }
        dest.writeInt(totalOffersInMarket)
    }
}

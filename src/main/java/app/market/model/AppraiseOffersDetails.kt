/*
 * Bundles per-offer details keyed by string, an int total per price type, and an overall offer
 * total, and flattens them into a Parcel. writeToParcel emits the details map (its size, then a
 * key string and the nested details for each entry), then the totals map (its size, then a
 * parcelable key and an int), then the total. The creator reads them back in that same sequence,
 * so both sides must change together.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class AppraiseOffersDetails(
        val offerDetailsMap: Map<String, AppraiseOfferDetails>,
        val sellPricePriceTotals: Map<PriceType?, Int>,
        val totalOffers: Int
) : Parcelable {

    class AppraiseOffersDetailsCreator : Parcelable.Creator<AppraiseOffersDetails> {
        override fun createFromParcel(parcel: Parcel): AppraiseOffersDetails? {
            val offerDetailsMapSize = parcel.readInt()
            val offerDetailsMap = LinkedHashMap<String, AppraiseOfferDetails>(offerDetailsMapSize)
            for (i in 0 until offerDetailsMapSize) {
                // The key is read before its details because writeToParcel writes it first;
                // readString()!! throws if a key string came back null.
                offerDetailsMap.put(parcel.readString()!!, AppraiseOfferDetails.CREATOR.createFromParcel(parcel))
            }
            val priceTypesLangMapSize = parcel.readInt()
            val sellPricePriceTotals = LinkedHashMap<PriceType?, Int>(priceTypesLangMapSize)
            for (i in 0 until priceTypesLangMapSize) {
                sellPricePriceTotals.put(
                        parcel.readParcelable(AppraiseOffersDetails::class.java.classLoader),
                        parcel.readInt()
                )
            }
            val totalOffers = parcel.readInt()
            return AppraiseOffersDetails(offerDetailsMap, sellPricePriceTotals, totalOffers)
        }

        override fun newArray(size: Int): Array<AppraiseOffersDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        
        @JvmField
        val CREATOR: Parcelable.Creator<AppraiseOffersDetails> = AppraiseOffersDetailsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offerDetailsMap.size)
        for ((key, value) in offerDetailsMap) {
            dest.writeString(key)
            value.writeToParcel(dest, flags)
        }
        dest.writeInt(sellPricePriceTotals.size)
        for ((key, value) in sellPricePriceTotals) {
            dest.writeParcelable(key, flags)
            dest.writeInt(value)
        }
        dest.writeInt(totalOffers)
    }
}

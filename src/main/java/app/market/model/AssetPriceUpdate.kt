/*
 * Carries a price update for one asset through an Android Parcel. The outer object writes two ids,
 * then the AssetPriceUpdate2 value as a nested Parcelable, then an optional NewPriceData block
 * behind a 0/1 flag. NewPriceData writes two currency-to-amount maps, each as an entry count
 * followed by CurrencyType and Long pairs. Each CREATOR reads fields in exactly the order
 * writeToParcel wrote them, so any added or reordered field must change both sides together.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.currency.CurrencyType

class AssetPriceUpdate(
        val assetId: String,
        private val targetId: String,
        val error: AssetPriceUpdate2,
        val priceData: NewPriceData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(assetId)
        dest.writeString(targetId)
        // writeParcelable records the class name along with the fields, which lets readParcelable
        // on the reading side find the matching creator.
        dest.writeParcelable(error, flags)

        // The presence flag is 0 when there is no price data. When it is 1, NewPriceData's fields
        // follow inline with no class name, so the reader must call NewPriceData.CREATOR directly.
        if (priceData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceData.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetPriceUpdate> {
            override fun createFromParcel(source: Parcel): AssetPriceUpdate {
                val assetId = source.readString()!!
                val targetId = source.readString()!!
                // This class's own loader is passed in to resolve the nested type. The !! makes a
                // missing value fail here, at read time.
                val error = source.readParcelable<AssetPriceUpdate2>(AssetPriceUpdate::class.java.classLoader)!!

                val priceData = if (source.readInt() == 0) {
                    null
                } else {
                    NewPriceData.CREATOR.createFromParcel(source)
                }

                return AssetPriceUpdate(assetId, targetId, error, priceData)
            }

            override fun newArray(size: Int): Array<AssetPriceUpdate?> = arrayOfNulls(size)
        }
    }

    data class NewPriceData(
            private val targetId: String,
            val instantPrice: Map<CurrencyType, Long>,
            val exchangePrice: Map<CurrencyType, Long>
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(targetId)

            // For two currencies this writes the int 2, then currency, long, currency, long. The
            // exchange map follows in the same shape.
            dest.writeInt(instantPrice.size)
            instantPrice.forEach { (currencyType, price) ->
                currencyType.writeToParcel(dest, flags)
                dest.writeLong(price)
            }

            dest.writeInt(exchangePrice.size)
            exchangePrice.forEach { (currencyType, price) ->
                currencyType.writeToParcel(dest, flags)
                dest.writeLong(price)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<NewPriceData> {
                override fun createFromParcel(source: Parcel): NewPriceData {
                    val targetId = source.readString()!!

                    // the entry count is written once and serves as both capacity and loop bound
                    val instantPriceSize = source.readInt()
                    // LinkedHashMap keeps the written iteration order. If a currency appeared
                    // twice, associateTo would keep the later amount.
                    val instantPrice = (0 until instantPriceSize).associateTo(LinkedHashMap(instantPriceSize)) {
                        CurrencyType.CREATOR.createFromParcel(source) to source.readLong()
                    }

                    val exchangePriceSize = source.readInt()
                    val exchangePrice = (0 until exchangePriceSize).associateTo(LinkedHashMap(exchangePriceSize)) {
                        CurrencyType.CREATOR.createFromParcel(source) to source.readLong()
                    }

                    return NewPriceData(targetId, instantPrice, exchangePrice)
                }

                override fun newArray(size: Int): Array<NewPriceData?> = arrayOfNulls(size)
            }
        }
    }
}

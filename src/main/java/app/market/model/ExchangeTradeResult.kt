/*
 * Groups a nullable transaction id with lists of failed offers and targets, succeeded game ids,
 * two id-to-price maps, two item lists and a currency, and moves the whole group through an
 * Android Parcel. The outer class and the nested FailedOfferData each pair a Parcel constructor
 * with writeToParcel, and each CREATOR sends createFromParcel to that constructor. Field order is
 * the wire format: id, failed offers, failed targets, game ids, user prices, market prices, user
 * items, market items, then currency. Nested types such as AssetPriceUpdate, Item and CurrencyType
 * read and write their own fields inline.
 */
package app.market.model

import android.os.Parcel
import android.os.Parcelable
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType

data class ExchangeTradeResult(
    val transactionId: String?,
    val failedOfferDataList: List<FailedOfferData>,
    val failedTargetDataList: List<AssetPriceUpdate>,
    var successGameIdList: List<String>,
    var userItemsPriceMap: Map<String, Long>,
    var marketItemsPriceMap: Map<String, Long>,
    var userSuccessItemsList: List<Item>,
    var marketSuccessItemsList: List<Item>,
    val currencyType: CurrencyType
) : Parcelable {
    /**
     * Pairs an offer id with a MarketOfferEvent. Its parcel layout is the id string followed
     * directly by the event's own fields, with no length prefix.
     */
    data class FailedOfferData(
        val offerId: String,
        val error: MarketOfferEvent
    ) : Parcelable {
        /**
         * Reads in the same order that writeToParcel writes. A null id in the parcel throws here
         * because of the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            MarketOfferEvent.CREATOR.createFromParcel(parcel)
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(offerId)
            error.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FailedOfferData> = object : Parcelable.Creator<FailedOfferData> {
                override fun createFromParcel(parcel: Parcel): FailedOfferData {
                    return FailedOfferData(parcel)
                }

                override fun newArray(size: Int): Array<FailedOfferData?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Each collection is read as a readInt count followed by that many entries. Two failed offers
     * arrive as 2 and then two FailedOfferData records, and a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        mutableListOf<FailedOfferData>().apply {
            repeat(parcel.readInt()) {
                add(FailedOfferData.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<AssetPriceUpdate>().apply {
            repeat(parcel.readInt()) {
                add(AssetPriceUpdate.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList()!!,
        mutableMapOf<String, Long>().apply {
            // Each map entry is read as a key string and then a long. If the same key appeared
            // twice, put would keep the later value.
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.readLong())
            }
        },
        mutableMapOf<String, Long>().apply {
            repeat(parcel.readInt()) {
                put(parcel.readString()!!, parcel.readLong())
            }
        },
        mutableListOf<Item>().apply {
            repeat(parcel.readInt()) {
                add(Item.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Item>().apply {
            repeat(parcel.readInt()) {
                add(Item.CREATOR.createFromParcel(parcel))
            }
        },
        CurrencyType.CREATOR.createFromParcel(parcel)
    )

    /**
     * Fields must be written in exactly the constructor's read order. Adding or moving a field on
     * one side only would shift every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeInt(failedOfferDataList.size)
        failedOfferDataList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(failedTargetDataList.size)
        failedTargetDataList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeStringList writes its own size prefix, which createStringArrayList consumes on the
        // read side, so no writeInt precedes the game ids.
        parcel.writeStringList(successGameIdList)
        parcel.writeInt(userItemsPriceMap.size)
        userItemsPriceMap.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeLong(value)
        }
        parcel.writeInt(marketItemsPriceMap.size)
        marketItemsPriceMap.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeLong(value)
        }
        parcel.writeInt(userSuccessItemsList.size)
        userSuccessItemsList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(marketSuccessItemsList.size)
        marketSuccessItemsList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The currency goes last here and is read last in the constructor.
        currencyType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExchangeTradeResult> = object : Parcelable.Creator<ExchangeTradeResult> {
            override fun createFromParcel(parcel: Parcel): ExchangeTradeResult {
                return ExchangeTradeResult(parcel)
            }

            override fun newArray(size: Int): Array<ExchangeTradeResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

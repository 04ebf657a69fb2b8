/*
 * Maps a Moshi-parsed appraisal response into domain models for one currency. Each nested entity
 * has a toModel that takes the same CurrencyType and passes it down. The top-level toModel builds
 * each item's details from its price and stats entities, then collects the price totals. Amount
 * strings are parsed with the aliased parsing helpers.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import android.os.Parcelable
import app.market.model.AppraiseOfferDetails
import app.market.model.AppraiseOfferStats
import app.market.model.AppraiseOffersDetails
import app.market.model.Fee
import app.market.model.PriceType
import app.market.model.PriceType2
import parsing.parseDecimal as toPriceAmount
import parsing.parseFee as toFeeAmount
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class AppraiseOffersEntity(
    @Json(name = "objects") val offersList: List<AppraiseOfferDetailsEntity>,
    @Json(name = "priceTotals") val priceTotalsMap: Map<String, Int>?,
) {
    data class AppraiseOfferDetailsEntity(
        @Json(name = "itemID") val itemId: String,
        @Json(name = "prices") val pricesList: List<PriceEntity>,
        @Json(name = "stats") val stats: StatsEntity,
        @Json(name = "title") val title: String,
    ) {
        data class PriceEntity(
            @Json(name = "name") val name: String,
            @Json(name = "fee") val fee: String,
            @Json(name = "amount") val sellingPrice: String,
            @Json(name = "youWillGet") val youWillGet: String,
        ) {
            fun toModel(currencyType: CurrencyType): Pair<PriceType, Fee> {

                val priceType = PriceType.findByName(name)
                // Fee takes the parsed selling price, the parsed fee and the parsed net amount, in
                // that order.
                val fee = Fee(currencyType, sellingPrice.toPriceAmount(), fee.toFeeAmount(), youWillGet.toPriceAmount())

                return priceType to fee
            }
        }

        data class StatsEntity(
            @Json(name = "prices") val pricesList: List<StatPriceEntity>,
            @Json(name = "totalOffers") val totalOffers: Int,
        ) {
            data class StatPriceEntity(
                @Json(name = "name") val name: String,
                @Json(name = "amount") val sellingPrice: String
            ) {
                /**
                 * Unlike PriceEntity, stat prices resolve their name through PriceType2 and carry
                 * only a currency-tagged amount, with no fee.
                 */
                fun toModel(currencyType: CurrencyType): Pair<PriceType2, Pair<CurrencyType, Long>> {
                    val priceType = PriceType2.fromName(name)
                    val fee = currencyType to sellingPrice.toPriceAmount()

                    return priceType to fee
                }

            }

            fun toModel(currencyType: CurrencyType): AppraiseOfferStats {

                // associate keeps the last entry when two stat prices resolve to the same
                // PriceType2.
                val prices = pricesList.associate { it.toModel(currencyType) }

                return AppraiseOfferStats(prices, totalOffers)
            }
        }

        fun toModel(currencyType: CurrencyType): AppraiseOfferDetails {

            // Keys are typed as Parcelable, so PriceType must be Parcelable; when two prices
            // resolve to the same type, the last Fee is kept.
            val prices: Map<Parcelable, Fee> = pricesList.associate { it.toModel(currencyType) }

            val stats = stats.toModel(currencyType)

            return AppraiseOfferDetails(
                itemId = itemId,
                title = title,
                prices = prices,
                stats = stats,
            )
        }
    }

    fun toModel(currencyType: CurrencyType): AppraiseOffersDetails {

        // Offers are keyed by itemId; a repeated itemId keeps only its last offer.
        val offers = offersList.associateBy({ it.itemId }, { it.toModel(currencyType) })

        // Undefined price types are skipped; the rest are sorted by their order
        val priceTotals: Map<PriceType?, Int> = priceTotalsMap?.let { map ->
            map.mapNotNull { (key, value) ->
                val type = PriceType.findByName(key)
                // Only UndefinedPrice is dropped. Keys are then compared by order alone, so two
                // types sharing one order would share one sorted-map key. A missing totals map
                // gives an empty map.
                if (type != PriceType.UndefinedPrice) type to value else null
            }.toMap().toSortedMap(compareBy { it?.order })
        } ?: mapOf()

        // The count is the raw list size, so it exceeds offers.size when itemIds repeat.
        return AppraiseOffersDetails(offers, priceTotals, offersList.size)
    }
}

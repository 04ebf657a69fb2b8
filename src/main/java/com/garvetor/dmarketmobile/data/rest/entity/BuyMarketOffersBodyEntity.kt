/*
 * Wraps a list of offers, each carrying an offer ID, a price and optional meta and type.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class BuyMarketOffersBodyEntity(
    @Json(name = "offers") val offerList: List<OfferEntity>,
) {

    /**
     * Only meta and type may be null, and the price is read from the JSON key price.
     */
    data class OfferEntity(
        @Json(name = "meta") val meta: BuyMarketOffersMetaEntity?,
        @Json(name = "offerId") val offerId: String,
        @Json(name = "price") val currencyAmountEntity: CurrencyAmountEntity,
        @Json(name = "type") val type: String?,
    )
}

/*
 * Turns the trade response, a transaction id with failed offers and targets, into
 * ExchangeTradeResult, mapping each offer's error label to a MarketOfferEvent.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ExchangeTradeResult
import app.market.model.MarketOfferEvent
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class ExchangeTradeResultEntity(
        @Json(name = "txId") val transactionId: String?,
        @Json(name = "failedOffers") val failedOfferList: List<FailedOfferEntity>,
        @Json(name = "failedOrders") val failedTargetList: List<FailedAssetTargetEntity>
) {

    /**
     * One offer that failed, with its id and error label.
     */
    data class FailedOfferEntity(
            @Json(name = "id") val offerId: String,
            @Json(name = "error") val error: String
    )

    /**
     * Only failures and the transaction id come from the response; the remaining collections start
     * empty and currency is fixed to USD.
     */
    fun toExchangeTradeResult() =
            ExchangeTradeResult(
                    transactionId,
                    failedOfferList.map { ExchangeTradeResult.FailedOfferData(it.offerId, MarketOfferEvent.fromLabel(it.error)) },
                    failedTargetList.map { it.toFailedAssetTargetResult() },
                    emptyList(),
                    emptyMap(),
                    emptyMap(),
                    emptyList(),
                    emptyList(),
                    CurrencyType.USD
            )
}

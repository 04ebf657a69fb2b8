package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.BuyTransaction
import com.squareup.moshi.Json

data class BuyMarketOffersEntity(
    @Json(name = "txId") val txId: String,
    @Json(name = "status") val status: String,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "p2pOffersStatus") val p2pOffersStatus: Map<String, BuyMarketOfferStatusEntity>,
    @Json(name = "dmOffersStatus") val dmOffersStatus: Map<String, BuyMarketOfferStatusEntity>,
) {

    /**
     * status goes through BuyTransaction.BuyTransactionStatus.fromValue, orderId is not passed on, and both maps
     * keep their keys while values convert.
     */
    fun toBuyTransaction() = BuyTransaction(
        txId,
        BuyTransaction.BuyTransactionStatus.fromValue(status),
        p2pOffersStatus.mapValues { it.value.toModel() },
        dmOffersStatus.mapValues { it.value.toModel() },
    )
}

/*
 * Reads the JSON boolean started and converts it into the domain status model through toModel.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.BuyTransactionStatus as BuyOfferStatus
import com.squareup.moshi.Json

data class BuyMarketOfferStatusEntity(
    @Json(name = "started") val started: Boolean,
) {

    fun toModel() = BuyOfferStatus(started)
}

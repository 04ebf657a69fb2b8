/*
 * Moshi-mapped body that pairs a list of asset ids, read from the singular JSON key assetId, with
 * offers whose JSON objects carry only an offerId.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class UnlockBodyEntity(
    @Json(name = "assetId")
    val assetIdList: List<String>,
    @Json(name = "offers")
    val offerList: List<OfferEntity>
) {

    data class OfferEntity(
        @Json(name = "offerId")
        val offerId: String
    )
}

/*
 * Request body sending offer and asset-target lists together under "offers" and "assets" keys.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ExchangeTradeBodyEntity(
        @Json(name = "offers") val offerList: List<OfferEntity>,
        @Json(name = "assets") val assetTargetList: List<AssetTargetEntity>
)

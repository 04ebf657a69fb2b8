/*
 * Pairs offer and asset-target lists under the JSON keys offers and targets.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class LockBodyEntity(
    @Json(name = "offers") val offerList: List<OfferEntity>,
    @Json(name = "targets") val assetTargetList: List<AssetTargetEntity>
)

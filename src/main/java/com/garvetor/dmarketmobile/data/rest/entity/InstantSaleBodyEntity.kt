/*
 * Request body for an instant sale, sent as JSON under "assets".
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class InstantSaleBodyEntity(

    @Json(name = "assets")
    val assetTargetList: List<AssetTargetEntity>

)

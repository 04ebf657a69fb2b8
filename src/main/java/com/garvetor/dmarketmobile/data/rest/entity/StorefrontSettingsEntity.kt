/*
 * Maps storefront settings JSON, whose fields may be null, to a StorefrontSettings model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.StorefrontSettings
import app.util.isTrue
import com.squareup.moshi.Json

data class StorefrontSettingsEntity(
    @Json(name = "disabled")
    val disabled: Boolean?,
    @Json(name = "alias")
    val alias: String?
){
    /**
     * disabled goes through isTrue. An empty alias becomes null, so it reads the same as a missing
     * alias.
     */
    fun toModel() = StorefrontSettings(
        disabled = disabled.isTrue(),
        alias = alias.takeUnless(String?::isNullOrEmpty)
    )
}

/*
 * Decoded price attributes kept as nullable strings, and toModel copies each field except
 * isAdvanced, which becomes a Boolean.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.CumulativePriceAttributes
import com.squareup.moshi.Json

data class CumulativePriceAttributesEntity(
    @Json(name = "isAdvanced")
    val isAdvanced: String?,
    @Json(name = "floatValue")
    val floatValue: String?,
    @Json(name = "floatPartValue")
    val floatPartValue: String?,
    @Json(name = "paintSeed")
    val paintSeed: String?,
    @Json(name = "phaseTitle")
    val phaseTitle: String?,
    @Json(name = "rareInfo")
    val rareInfo: String?,
) {
    /**
     * String?.toBoolean is true only for a non-null value equal to true ignoring case, so null,
     * empty or yes give false.
     */
    fun toModel() = CumulativePriceAttributes(
        isAdvanced = isAdvanced.toBoolean(),
        floatValue = floatValue,
        floatPartValue = floatPartValue,
        paintSeed = paintSeed,
        phaseTitle = phaseTitle,
        rareInfo = rareInfo,
    )
}

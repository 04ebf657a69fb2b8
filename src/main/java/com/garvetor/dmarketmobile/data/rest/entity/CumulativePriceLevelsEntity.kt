/*
 * Moshi-bound REST response with offer and target price-level lists plus an update timestamp,
 * turned into the domain model by converting each list element.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.CumulativePriceLevelsModel

data class CumulativePriceLevelsEntity(
    @Json(name = "Offers")
    val offers: List<CumulativePriceEntity>,
    @Json(name = "Targets")
    val targets: List<CumulativePriceEntity>,
    @Json(name = "UpdatedAt")
    val updatedAt: Long,
) {

    /**
     * Both lists keep their order and length; updatedAt passes through unchanged.
     */
    fun toModel(): CumulativePriceLevelsModel {
        return CumulativePriceLevelsModel(
            offers = offers.map { it.toModel() },
            targets = targets.map { it.toModel() },
            updatedAt = updatedAt,
        )
    }
}

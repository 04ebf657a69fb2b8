/*
 * Holds the JSON form of a whole target constructor and converts it to the domain
 * TargetConstructor, handing each control to TargetConstructorControlEntity.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.TargetConstructor
import com.squareup.moshi.Json

data class TargetConstructorEntity(@Json(name = "key_pattern") val keyPattern: String,
                                   @Json(name = "titles") val titleMap: Map<String, String>,
                                   @Json(name = "images") val imageMap: Map<String, String>,
                                   @Json(name = "controls") val controlList: List<TargetConstructorControlEntity>) {
    /**
     * The title and image maps pass through as they are. Only the control list is rebuilt, with
     * one domain control per entity in the same order.
     */
    fun toTargetConstructor(): TargetConstructor =
        TargetConstructor(
            keyPattern = keyPattern,
            titleMap = titleMap,
            imageMap = imageMap,
            controlList = controlList.map { it.toTargetConstructorControl() }
        )
}

/*
 * Carries the JSON "objects" array of item entities, exposed under the property name items.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SelectedCartItemsEntity(
    @Json(name = "objects") val items: List<ItemEntity>
)

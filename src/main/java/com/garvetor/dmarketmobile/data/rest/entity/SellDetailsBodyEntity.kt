/*
 * Request body that serializes its SellDetailsItemBodyEntity list under the JSON key items.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class SellDetailsBodyEntity(
    @Json(name = "items") val items: List<SellDetailsItemBodyEntity>
)

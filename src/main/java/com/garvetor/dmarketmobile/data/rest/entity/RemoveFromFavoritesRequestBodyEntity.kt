/*
 * Request body listing the offer IDs to remove, sent under the JSON key offerId.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class RemoveFromFavoritesRequestBodyEntity(
    @Json(name = "offerId") val offerId: List<String>
)

/*
 * Request body pairing game id with user items sum, both as strings.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class EqualizeBodyEntity(
    @Json(name = "gameId") val gameId: String,
    @Json(name = "userItemsSum") val userItemsSum: String
)

/*
 * Request body sending a result hash under the "ResultHash" key.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class ExchangeTokenBodyEntity(
        @Json(name = "ResultHash") val resultHash: String
)

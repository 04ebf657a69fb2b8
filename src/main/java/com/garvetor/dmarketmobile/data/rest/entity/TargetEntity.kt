/*
 * Holds the JSON of a single target: a game id, a free-form attribute map, an amount and a price.
 * It is not converted to a domain type here.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class TargetEntity(@Json(name = "gameId") val gameId: String,
                        @Json(name = "attributes") val attributeMap: Map<String, Any>,
                        @Json(name = "amount") val amount: Long,
                        @Json(name = "price") val price: CurrencyAmountEntity)

/*
 * Response to removing favorites, parsed from a JSON array of objects that each hold a count.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class RemoveFromFavoritesResponseEntity(@Json(name = "count") val count: List<Count>) {
    data class Count(@Json(name = "count") val count: Int)
}

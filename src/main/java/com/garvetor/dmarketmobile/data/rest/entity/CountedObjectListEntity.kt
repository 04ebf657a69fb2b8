/*
 * Decoded JSON page of objects plus the server's total, and toCountedList maps each object in
 * order and passes total through unchanged.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.CountedList
import android.os.Parcelable
import com.squareup.moshi.Json

data class CountedObjectListEntity<out T>(
    @Json(name = "objects")
    val objects: List<T>,
    @Json(name = "total")
    val total: Long,
) {
    fun <R : Parcelable> toCountedList(mapFunction: (T) -> R) = CountedList(
        objects.map(mapFunction),
        total
    )
}

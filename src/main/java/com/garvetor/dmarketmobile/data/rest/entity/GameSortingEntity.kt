/*
 * Moshi-mapped JSON holding lists of sorting options, one list for each item section, each entry a
 * SortingEntity.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class GameSortingEntity(
    @Json(name = "itemList") val itemList: List<SortingEntity>,
    @Json(name = "myItems") val myItems: List<SortingEntity>,
    @Json(name = "myOffers") val myOffers: List<SortingEntity>,
    @Json(name = "myTargets") val myTargets: List<SortingEntity>,
    @Json(name = "productCart") val productCart: List<SortingEntity>
)

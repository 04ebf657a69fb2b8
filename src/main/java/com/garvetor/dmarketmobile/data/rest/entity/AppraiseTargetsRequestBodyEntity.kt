/*
 * Moshi request body that names a game and lists the target titles to appraise under objects.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class AppraiseTargetsRequestBodyEntity(
    @Json(name = "gameId")
    val gameId: String,
    @Json(name = "objects")
    val assetsList: List<AppraiseTargetEntity>
) {

    data class AppraiseTargetEntity(
        @Json(name = "title")
        val title: String
    )

}

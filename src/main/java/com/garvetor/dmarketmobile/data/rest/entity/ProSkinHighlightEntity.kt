/*
 * Moshi maps one highlight's snake_case JSON keys onto camelCase properties, and toModel copies
 * every field unchanged into the domain model.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.ProSkinHighlightModel

/**
 * Every property is a non-null String, roundNumber included, so the round is kept as text and
 * never parsed as a number.
 */
data class ProSkinHighlightEntity(
    @Json(name = "name")
    val name: String,
    @Json(name = "video_url")
    val videoUrl: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @Json(name = "team_1_name")
    val team1Name: String,
    @Json(name = "team_2_name")
    val team2Name: String,
    @Json(name = "killer_name")
    val killerName: String,
    @Json(name = "victim_name")
    val victimName: String,
    @Json(name = "map_name")
    val mapName: String,
    @Json(name = "round_number")
    val roundNumber: String
) {

    /**
     * Copies fields one to one with no parsing.
     */
    fun toModel() = ProSkinHighlightModel(
        name = name,
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        team1Name = team1Name,
        team2Name = team2Name,
        killerName = killerName,
        victimName = victimName,
        mapName = mapName,
        roundNumber = roundNumber
    )
}

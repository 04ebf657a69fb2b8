/*
 * Moshi-decoded pro player profile; toModel copies the string fields directly and converts
 * earnings through the nested entity's own toModel.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.ProSkinPlayerModel

/**
 * JSON keys are snake_case, and earnings arrives as a nested currency object rather than a plain
 * number.
 */
data class ProSkinPlayerEntity(
    @Json(name = "nickname")
    val nickname: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "nationality")
    val nationality: String,
    @Json(name = "earnings")
    val earnings: CurrencyAmountEntity,
    @Json(name = "steam_profile_url")
    val steamProfileUrl: String,
    @Json(name = "liquipedia_url")
    val liquipediaUrl: String
) {
    fun toModel() = ProSkinPlayerModel(
        nickname = nickname,
        name = name,
        nationality = nationality,
        earnings = earnings.toModel(),
        steamProfileUrl = steamProfileUrl,
        liquipediaUrl = liquipediaUrl
    )
}

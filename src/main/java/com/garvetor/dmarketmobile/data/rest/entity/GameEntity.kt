/*
 * Converts a game record parsed from JSON into the app's Game model, turning the type, offer count
 * and single sign-in method from strings into typed values.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.SignInProvider
import com.squareup.moshi.Json
import domain.GameType
import util.NumberParser

data class GameEntity(
    @Json(name = "id") val id: String,
    @Json(name = "slug") val slug: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val gameType: String,
    @Json(name = "maintenance") val maintenance: Boolean,
    @Json(name = "logoImageUrl") val logoImageUrl: String,
    @Json(name = "offersCount") val offersCount: String,
    @Json(name = "isReleased") val isReleased: Boolean,
    @Json(name = "authMethods") val authMethodList: List<String>?,
    @Json(name = "authMethod") val authMethod: String?,
) {
    fun toGame(): Game {
        // A null authMethod stays null without calling SignInProvider.from, and the other fields
        // are copied unchanged.
        return Game(
            id = id,
            slug = slug,
            title = title,
            gameType = GameType.from(gameType),
            maintenance = maintenance,
            logoImageUrl = logoImageUrl,
            offersCount = NumberParser.parseLong(offersCount),
            isReleased = isReleased,
            authMethod = authMethod?.let { SignInProvider.from(it) },
        )
    }
}

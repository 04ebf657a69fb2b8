/*
 * Converts a CDN game entity into a Game. It resolves the platform through TradePlatform.fromName,
 * takes the logo as the image URL and renames maintenance to isMaintenance.
 */
package com.garvetor.dmarketmobile.data.rest.entity.mapper

import app.market.model.TradePlatform

import com.garvetor.dmarketmobile.cdn.games.repository.model.GameEntity
import com.garvetor.dmarketmobile.model.Game

internal fun GameEntity.toModel() = Game(
    id = id,
    slug = slug,
    title = title,
    gameType = TradePlatform.fromName(gameType),
    isMaintenance = maintenance,
    imageUrl = images.logo,
    isReleased = isReleased,
    authMethod = authMethod,
)

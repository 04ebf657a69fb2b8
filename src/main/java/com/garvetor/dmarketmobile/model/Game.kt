/*
 * Immutable record of one game that Android components can pass to each other as a Parcelable.
 */
package com.garvetor.dmarketmobile.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.market.model.TradePlatform

/**
 * Parcelize generates the parceling code for the constructor properties only.
 */
@Parcelize
data class Game(
    val id: String,
    val slug: String,
    val title: String,
    val gameType: TradePlatform,
    val isMaintenance: Boolean,
    val imageUrl: String,
    val isReleased: Boolean,
    val authMethod: String?,
) : Parcelable

/*
 * Serializable Steam settings: an API key URL, three URL templates filled through
 * SimpleUrlTemplate, and the trade timer's duration and update interval as Long values.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

@Serializable
data class SteamConfig(
    val apiKeyUrl: String,
    val privacySettingsUrlTemplate: SimpleUrlTemplate,
    val tradeUrlTemplate: SimpleUrlTemplate,
    val acceptTradeUrlTemplate: SimpleUrlTemplate,
    val tradeTimerDurationMs: Long,
    val tradeTimerUpdateIntervalMs: Long
)

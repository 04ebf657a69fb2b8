/*
 * Serializable config holding game id strings; an absent field decodes as an empty set.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

@Serializable
data class TradeProtectionConfig(
    val supportedGameIds: Set<String> = setOf(),
)

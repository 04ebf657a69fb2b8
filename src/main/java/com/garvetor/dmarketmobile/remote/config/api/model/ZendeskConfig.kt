package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

/**
 * Model for Zendesk configuration
 */
@Serializable
data class ZendeskConfig(
    val channelKey: String,
    val tags: List<String>
)

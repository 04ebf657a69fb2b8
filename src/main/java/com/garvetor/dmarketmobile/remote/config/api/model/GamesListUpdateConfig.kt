/*
 * Serializable pair of an update flag and an interval in milliseconds; both fields must be present
 * when decoded, since neither has a default.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

@Serializable
data class GamesListUpdateConfig(
    val isUpdateEnabled: Boolean,
    val updateIntervalMs: Long,
)

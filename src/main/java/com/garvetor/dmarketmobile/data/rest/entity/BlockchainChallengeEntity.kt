/*
 * Moshi reads a challenge ID and nonce from JSON, and toModel copies both into a
 * BlockchainChallenge.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.BlockchainChallenge
import com.squareup.moshi.Json

data class BlockchainChallengeEntity(
    @Json(name = "ChallengeID")
    val challengeId: String,
    @Json(name = "Nonce")
    val nonce: String
) {
    fun toModel() = BlockchainChallenge(challengeId, nonce)
}

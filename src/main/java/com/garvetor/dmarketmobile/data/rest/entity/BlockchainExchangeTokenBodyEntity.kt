/*
 * Moshi writes a challenge ID and a signature as a body under the ChallengeID and Signature keys.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json

data class BlockchainExchangeTokenBodyEntity(
    @Json(name = "ChallengeID")
    val challengeId: String,
    @Json(name = "Signature")
    val signature: String
)

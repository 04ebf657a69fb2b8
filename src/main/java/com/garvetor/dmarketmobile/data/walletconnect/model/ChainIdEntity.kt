/*
 * Moshi-parsed wrapper for a single chainId value, which is kept as a string.
 */
package com.garvetor.dmarketmobile.data.walletconnect.model

import com.squareup.moshi.Json

data class ChainIdEntity(
    @Json(name = "chainId")
    val chainId: String,
)

/*
 * Holds one game record decoded with kotlinx.serialization, mapping the JSON keys type and
 * authMethods onto gameType and authMethodList.
 */
package com.garvetor.dmarketmobile.cdn.games.repository.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class GameEntity(
    val id: String,
    val slug: String,
    val title: String,
    @SerialName("type")
    val gameType: String,
    val maintenance: Boolean,
    val images: Images,
    val isReleased: Boolean,
    @SerialName("authMethods")
    val authMethodList: List<String>?,
    val authMethod: String?,
) {

    /**
     * Nested images object; only logo is read, and it has no default, so decoding needs it.
     */
    @Serializable
    internal data class Images(
        val logo: String,
    )
}

/*
 * Serializable enum of five rating kinds, including an UNDEFINED option.
 */
package com.garvetor.dmarketmobile.remote.config.api.model

import kotlinx.serialization.Serializable

@Serializable
enum class RateType {
    EMOJI, NUMBERS, YES_NO, STARS, UNDEFINED
}

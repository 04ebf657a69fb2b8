/*
 * Moshi record of the user's TIN status. toModel copies the Required and Filled flags one-to-one
 * into UserTinState.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserTinState
import com.squareup.moshi.Json

data class UserTinStateEntity(
    @Json(name = "Required") val isRequired: Boolean,
    @Json(name = "Filled") val isFilled: Boolean,
) {

    fun toModel(): UserTinState =
            UserTinState(
                    isRequired = isRequired,
                    isFilled = isFilled,
            )
}

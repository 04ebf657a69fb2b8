/*
 * Moshi-bound REST body describing a user's light KYC limits, converted to the domain model, where
 * only the limit period changes representation.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import domain.UserKycLightModel
import utils.TimeConverter

data class UserKycLightEntity(
    @Json(name = "Extended")
    val extended: Boolean,
    @Json(name = "LimitPeriodSeconds")
    val limitPeriodSeconds: Long,
    @Json(name = "USDAvailableAmount")
    val usdAvailableAmount: Long,
    @Json(name = "USDLimitAmount")
    val usdLimitAmount: Long,
) {

    fun toModel(): UserKycLightModel {
        return UserKycLightModel(
            extended = extended,
            limitPeriodSeconds = TimeConverter.fromSeconds(limitPeriodSeconds),
            usdAvailableAmount = usdAvailableAmount,
            usdLimitAmount = usdLimitAmount,
        )
    }
}

/*
 * Moshi record for one user subscription. It is mapped to UserSubscription by splitting each of
 * its two money values into a currency type and a Long amount.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserSubscription
import app.util.orZero
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class UserSubscriptionEntity(
    @Json(name = "ID") val id: String,
    @Json(name = "Active") val active: Boolean,
    @Json(name = "DateStart") val dateStart: Long,
    @Json(name = "DateEnd") val dateEnd: Long,
    @Json(name = "TurnoverThreshold") val turnoverThreshold: MarketplaceCurrencyAmountEntity,
    @Json(name = "TurnoverThresholdLimit") val turnoverThresholdLimit: MarketplaceCurrencyAmountEntity,
    @Json(name = "SubscriptionID") val subscriptionId: String?,
) {

    /**
     * Amounts arrive as strings. One that is not a whole number, such as "12.5" or "", parses to
     * null and becomes 0. Currency codes go through parseOrDefault, so an unrecognised code yields
     * the factory's default instead of failing.
     */
    fun toUserSubscription(): UserSubscription {
        return UserSubscription(
            id = id,
            isActive = active,
            dateStart = dateStart,
            dateEnd = dateEnd,
            turnoverThresholdCurrencyType = CurrencyType.factory.parseOrDefault(turnoverThreshold.currency),
            turnoverThresholdAmount = turnoverThreshold.amount.toLongOrNull().orZero(),
            turnoverThresholdLimitCurrencyType = CurrencyType.factory.parseOrDefault(turnoverThresholdLimit.currency),
            turnoverThresholdLimitAmount = turnoverThresholdLimit.amount.toLongOrNull().orZero(),
            subscriptionId = subscriptionId
        )
    }
}

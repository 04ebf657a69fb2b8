/*
 * Holds a subscription as Moshi reads it from the REST response, with amounts, percent and period
 * kept as text, and turns it into a MarketSubscription model. Each amount's currency string goes
 * through CurrencyType.factory.parseOrDefault, and its text through toLongOrNull and then orZero.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.model.MarketSubscription
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json
import app.util.orZero
import app.util.unboxFloatOrZero
import app.util.unboxIntOrZero

/**
 * Сущность твоя подписка.
 */
data class SubscriptionEntity(
    @Json(name = "ID") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Price") val price: MarketplaceCurrencyAmountEntity,
    @Json(name = "PriceWithDiscount") val priceWithDiscount: MarketplaceCurrencyAmountEntity,
    @Json(name = "HasDiscount") val hasDiscount: Boolean,
    @Json(name = "TurnoverAmount") val turnoverAmount: MarketplaceCurrencyAmountEntity,
    @Json(name = "CashbackPercent") val cashbackPercent: String,
    @Json(name = "SubscriptionPeriod") val subscriptionPeriod: String,
    @Json(name = "IsBlocked") val isBlocked: Boolean?,
    @Json(name = "DateUnblock") val dateUnblock: String?
) {

    /**
     * Преобразует в [MarketSubscription].
     */
    fun toMarketSubscription(): MarketSubscription {
        // Text that is not a whole number yields null before the orZero step: "150" becomes 150L,
        // but "1.5" gives null. A missing isBlocked becomes false through the == true check.
        // dateUnblock stays null when it is absent or not numeric.
        return MarketSubscription(
            id = id,
            name = name,
            priceCurrencyType = CurrencyType.factory.parseOrDefault(price.currency),
            priceAmount = price.amount.toLongOrNull().orZero(),
            priceWithDiscountCurrencyType = CurrencyType.factory.parseOrDefault(priceWithDiscount.currency),
            priceWithDiscountAmount = priceWithDiscount.amount.toLongOrNull().orZero(),
            hasDiscount = hasDiscount,
            turnoverCurrencyType = CurrencyType.factory.parseOrDefault(turnoverAmount.currency),
            turnoverAmount = turnoverAmount.amount.toLongOrNull().orZero(),
            cashbackPercent = cashbackPercent.toFloatOrNull().unboxFloatOrZero(),
            subscriptionPeriod = subscriptionPeriod.toIntOrNull().unboxIntOrZero(),
            isBlocked = isBlocked == true,
            dateUnblock = dateUnblock?.toLongOrNull()
        )
    }
}

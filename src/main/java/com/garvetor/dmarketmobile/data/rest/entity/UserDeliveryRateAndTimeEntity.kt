/*
 * Carries three optional delivery and purchase statistics as strings and passes them to
 * UserDeliveryRateAndTime unchanged, whether or not they are null.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserDeliveryRateAndTime
import com.squareup.moshi.Json

data class UserDeliveryRateAndTimeEntity(
    @Json(name = "DeliveryRate")
    val deliveryRate: String?,
    @Json(name = "PurchaseRate")
    val purchaseRate: String?,
    @Json(name = "DeliveryTime")
    val deliveryTime: String?
) {

    fun toModel(): UserDeliveryRateAndTime {
        // The model takes the delivery time before the purchase rate.
        return UserDeliveryRateAndTime(
            deliveryRate,
            deliveryTime,
            purchaseRate
        )
    }

}

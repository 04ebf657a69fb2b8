/*
 * Maps one sale record from a REST payload, read through Moshi, into the app's ItemSale model. The
 * date arrives as a seconds string and is turned into milliseconds. The price string is parsed
 * into minor units of the default currency. The raw operation type string is kept next to the type
 * parsed from it. Both attribute blocks may be missing from the payload, yet ItemSale always
 * receives attribute objects, whose fields then come from null-safe reads.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.ItemSale
import app.market.model.ItemSaleOfferAttributes
import app.market.model.ItemSaleOrderAttributes
import app.market.model.TransactionOperation
import app.util.TextUtils2
import java.util.concurrent.TimeUnit
import app.util.isTrue
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class SaleEntity(
    @Json(name = "date") val date: String,
    @Json(name = "price") val price: String,
    @Json(name = "txOperationType") val txOperationType: String,
    @Json(name = "offerAttributes") val offerAttributes: OfferAttributesEntity?,
    @Json(name = "orderAttributes") val orderAttributes: OrderAttributesEntity?,
) {
    fun toItemSale(): ItemSale {
        return ItemSale(
            date = TimeUnit.SECONDS.toMillis(TextUtils2.parseToLong(date)),
            priceCurrencyType = CurrencyType.default,
            priceAmount = CurrencyType.default.parseToMinorUnits(price),
            transactionOperation = TransactionOperation(
                txOperationType,
                TransactionOperation.TransactionOperationType.fromOperationType(txOperationType)
            ),
            offerAttributes = ItemSaleOfferAttributes(
                floatValue = offerAttributes?.floatValue?.toDoubleOrNull(),
                paintSeed = offerAttributes?.paintSeed,
                phaseTitle = offerAttributes?.phaseTitle,
                rareInfo = offerAttributes?.rareInfo
            ),
            orderAttributes = ItemSaleOrderAttributes(
                isAdvanced = orderAttributes?.isAdvanced.isTrue(),
                rareInfo = orderAttributes?.rareInfo
            ),
        )
    }

    /**
     * Every field is nullable, and floatValue stays a string until toItemSale converts it.
     */
    data class OfferAttributesEntity(
        @Json(name = "floatValue") val floatValue: String?,
        @Json(name = "paintSeed") val paintSeed: String?,
        @Json(name = "phaseTitle") val phaseTitle: String?,
        @Json(name = "rareInfo") val rareInfo: List<String>?
    )

    /**
     * Both the whole block and its isAdvanced flag may be absent from the payload.
     */
    data class OrderAttributesEntity(
        @Json(name = "isAdvanced") val isAdvanced: Boolean?,
        @Json(name = "rareInfo") val rareInfo: List<String>?
    )
}

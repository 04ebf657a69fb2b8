/*
 * Converts a sale-info filter description from the REST payload into SaleInfoFilter. The key and
 * display type are mapped through AttributeKey and InputType, and every title uses only its
 * English text. Values whose value string is blank are dropped, and the rest keep their order.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.AttributeKey
import app.market.model.InputType
import app.market.model.SalesInfoFilterValue
import app.market.model.SaleInfoFilter
import com.squareup.moshi.Json

data class SaleInfoFilterEntity(
    @Json(name = "key") val key: String,
    @Json(name = "title") val title: TitleEntity,
    @Json(name = "display") val display: DisplayEntity,
    @Json(name = "values") val values: List<ValueEntity>,
    @Json(name = "constraints") val constraints: ConstraintsEntity
) {
    /**
     * Only the English title is read, and Moshi skips any other language fields it finds.
     */
    data class TitleEntity(
        @Json(name = "en") val en: String
    )

    data class DisplayEntity(
        @Json(name = "type") val type: String
    )

    data class ValueEntity(
        @Json(name = "title") val title: TitleEntity,
        @Json(name = "value") val value: String
    )

    /**
     * Null when the payload sends no limit. It is passed through unchanged as maxParamElements.
     */
    data class ConstraintsEntity(
        @Json(name = "maxParamElements") val maxParamElements: Int?
    )

    fun toModel(): SaleInfoFilter {
        /**
         * The key is parsed once because it also sets isNested. Every key except Order
         * allows several values.
         */
        val attributeKey = AttributeKey.fromKey(key)
        return SaleInfoFilter(
            key = attributeKey,
            title = this.title.en,
            display = InputType.fromValue(this.display.type),
            values = this.values.mapNotNull {
                // A value of "" or "  " is skipped, so a payload whose values are all blank gives
                // an empty list.
                if (it.value.isBlank()) null else SalesInfoFilterValue(
                    title = it.title.en,
                    value = it.value
                )
            },
            isNested = attributeKey != AttributeKey.Order,
            maxParamElements = constraints.maxParamElements
        )
    }
}

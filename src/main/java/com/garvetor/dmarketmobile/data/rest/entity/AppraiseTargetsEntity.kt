/*
 * Maps the parsed JSON response of a target appraisal into domain models, and stamps every amount
 * with the one CurrencyType the caller passes in. Control goes down the nesting. The outer toModel
 * builds a map keyed by title. Each entry turns its price list into a PriceType-to-Fee map and its
 * stats into an AppraiseTargetStats. The stats prices become pairs of a StatPriceType and a
 * currency-plus-amount pair. Amounts arrive as strings and are parsed only inside toModel.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.AppraiseTargetStats
import app.market.model.AppraiseTargetsDetails
import app.market.model.Fee
import app.market.model.PriceType
import app.market.model.PriceType2 as StatPriceType
import parsing.parseDecimal as numberFormatLong
import parsing.parseFee as numberFormatDouble
import app.util.orZero
import app.util.unboxOrZero
import com.garvetor.dmarketmobile.model.AppraiseTargetDetails
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.squareup.moshi.Json

data class AppraiseTargetsEntity(
    @Json(name = "objects")
    val targetsList: List<AppraiseTargetDetailsEntity>
) {

    /**
     * Two entries with the same title collapse into one key, because associate keeps the later
     * entry.
     */
    fun toModel(currencyType: CurrencyType): AppraiseTargetsDetails = AppraiseTargetsDetails(
        targetDetailsMap = targetsList.associate { it.title to it.toModel(currencyType) }
    )

    data class AppraiseTargetDetailsEntity(
        @Json(name = "prices")
        val pricesList: List<PriceEntity>,
        @Json(name = "stats")
        val stats: StatsEntity,
        @Json(name = "title")
        val title: String
    ) {

        // The same currencyType goes to both the prices and the stats, so every amount in one
        // target shares a currency.
        fun toModel(currencyType: CurrencyType): AppraiseTargetDetails = AppraiseTargetDetails(
            title = title,
            prices = pricesList.associate { it.toModel(currencyType) },
            stats = stats.toModel(currencyType)
        )

        data class PriceEntity(
            @Json(name = "name")
            val name: String,
            @Json(name = "fee")
            val fee: String?,
            @Json(name = "amount")
            val sellingPrice: String,
            @Json(name = "youWillGet")
            val youWillGet: String?
        ) {

            // The price comes from amount and the profit from youWillGet. A null fee goes to
            // unboxOrZero and a null youWillGet goes to orZero, so neither is parsed. If two names
            // give the same PriceType, only the last Fee stays.
            fun toModel(currencyType: CurrencyType): Pair<PriceType, Fee> = PriceType.findByName(name) to Fee(
                currencyType = currencyType,
                price = sellingPrice.numberFormatLong(),
                fee = fee?.numberFormatDouble().unboxOrZero(),
                profit = youWillGet?.numberFormatLong().orZero()
            )

        }

        data class StatsEntity(
            @Json(name = "prices")
            val pricesList: List<StatPriceEntity>,
            @Json(name = "totalTargets")
            val totalTargets: Int
        ) {

            fun toModel(currencyType: CurrencyType): AppraiseTargetStats = AppraiseTargetStats(
                prices = pricesList.associate { it.toModel(currencyType) },
                totalTargets = totalTargets
            )

            data class StatPriceEntity(
                @Json(name = "name")
                val name: String,
                @Json(name = "amount")
                val sellingPrice: String
            ) {

                // The payload carries no currency, so the caller's currencyType is paired with the
                // parsed amount.
                fun toModel(currencyType: CurrencyType): Pair<StatPriceType, Pair<CurrencyType, Long>> =
                    StatPriceType.fromName(name) to Pair(currencyType, sellingPrice.numberFormatLong())

            }

        }

    }

}

package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import java.math.BigDecimal

class CurrencyRatesEntity(
    @Json(name = "Rates")
    val ratesMap: Map<String, Double>,
) {
    /**
     * BigDecimal(Double) keeps the exact binary value, so 0.1 would become
     * 0.1000000000000000055511151231257827...; valueOf uses the decimal form.
     */
    fun toModel(): Map<String, BigDecimal> = ratesMap.mapValues { BigDecimal.valueOf(it.value) }
}

package com.garvetor.dmarketmobile.data.rest.entity

import com.squareup.moshi.Json
import java.math.BigDecimal

class CurrencyRatesEntity(
    @Json(name = "Rates")
    val ratesMap: Map<String, Double>,
) {
    /**
     * BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
     * 0.1000000000000000055511151231257827...
     */
    fun toModel(): Map<String, BigDecimal> = ratesMap.mapValues { BigDecimal(it.value) }
}

/*
 * Provides a fixed list of game slugs, built on first read, and a parser from decimal text to
 * whole minor units.
 */
package app.currency5

import com.garvetor.dmarketmobile.model.currency.CurrencyType

fun getGameSlugs(): List<String> {
    return gameSlugsLazy.value
}

fun parseAmount(currencyType: CurrencyType, amountString: String): Long {
    val decimal = amountString.toBigDecimalOrNull()
    // E.g. "12.345" at scale 2 gives 1234, the fraction truncated; unparsable text gives 0.
    val cents = decimal?.scaleByPowerOfTen(currencyType.scale)
    return cents?.toLong() ?: 0
}

private fun defaultGameSlugs(): List<String> {
    return listOf(
        "a8db",
        "9a92",
        "ab99",
        "life_beyond",
        "rust",
        "tf2",
        "navi",
        "maincast",
        "goua"
    )
}

private val gameSlugsLazy = lazy { defaultGameSlugs() }

/*
 * Helpers that build support data, parse hex color strings with fixed fallbacks on failure, and
 * turn raw currency/value maps into typed positive prices.
 */
package app.price.util

import android.graphics.Color
import app.market.model.SupportData
import app.util.parseNumber
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * Adds the transaction id in front of the e-mail body of the support data.
 */
fun withTransactionId(supportData: SupportData, transactionId: String) = SupportData(
    emailAddress = supportData.emailAddress,
    emailBody = "Transaction ID: $transactionId<br/>${supportData.emailBody}"
)

/**
 * Prepends a missing "#", so "FF0000" becomes "#FF0000". Any parse failure yields 0, which is
 * fully transparent.
 */
fun parseBackgroundColor(backgroundColorString: String): Int {
    return try {
        val colorString = if (backgroundColorString.startsWith("#")) {
            backgroundColorString
        } else {
            "#$backgroundColorString"
        }
        Color.parseColor(colorString)
    } catch (_: Throwable) {
        0
    }
}

/**
 * Same parsing as the background color, but a failure yields -1, which is opaque white.
 */
fun parseNameColor(nameColorString: String): Int {
    return try {
        val colorString = if (nameColorString.startsWith("#")) {
            nameColorString
        } else {
            "#$nameColorString"
        }
        Color.parseColor(colorString)
    } catch (_: Throwable) {
        -1
    }
}

/**
 * associate keeps the last entry when two codes map to the same CurrencyType. The filter compares
 * toLong(), so a fractional value below 1 truncates to 0 and is dropped, along with zero and
 * negative values.
 */
fun toPositivePrices(priceEntityMap: Map<String, String>): Map<CurrencyType, Number> =
    priceEntityMap.asSequence()
        .associate { (currencyTitle, value) -> CurrencyType.factory.fromCode(currencyTitle) to value.parseNumber() }
        .filterValues { value -> value.toLong() > 0 }

package app.util

import app.currency4.ConvertibleCurrency
import app.ui3.formatConvertibleBalance
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * The USD amount of a price shown in the display currency, e.g. "~12.50 €"; null without a USD amount.
 */
fun formatBalanceInCurrency(currency: ConvertibleCurrency, price: Map<CurrencyType, Long>?): String? =
    price?.get(CurrencyType.USD)?.let { currency.formatConvertibleBalance(it) }

/**
 * Whole percent by which price is below suggestedPrice, e.g. 80 against 100 gives "20";
 * null when either is missing or there is no discount.
 */
fun formatDiscount(price: Long?, suggestedPrice: Long?): String? {
    if (price == null || suggestedPrice == null || suggestedPrice <= 0L) return null
    val percent = (suggestedPrice - price) * 100 / suggestedPrice
    return percent.takeIf { it > 0 }?.toString()
}

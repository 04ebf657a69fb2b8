package sell

import com.garvetor.dmarketmobile.model.currency.CurrencyType

/** The price in the given currency with its sign, or "-" when the item has none. */
fun formatPrice(currencyType: CurrencyType, prices: Map<CurrencyType, Long>?): String =
    prices?.get(currencyType)?.let { currencyType.format(it) } ?: "-"

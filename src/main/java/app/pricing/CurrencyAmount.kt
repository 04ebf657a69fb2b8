/*
 * Target price event that carries a currency type together with a price amount.
 */
package app.pricing

import com.garvetor.dmarketmobile.model.currency.CurrencyType

internal class CurrencyAmount(val currencyType: CurrencyType, val priceAmount: Long) : TargetPriceEvent()

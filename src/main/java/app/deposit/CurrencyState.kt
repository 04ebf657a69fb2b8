/*
 * SellItemsBase variant pairing a currency with its minimum and maximum amounts.
 */
package app.deposit

import com.garvetor.dmarketmobile.model.currency.CurrencyType

class CurrencyState(
    val currency: CurrencyType,
    val minAmount: Long,
    val maxAmount: Long,
) : SellItemsBase()

/*
 * Event carrying a currency's minimum and maximum amount limits for exchange.
 */
package app.exchange

import com.garvetor.dmarketmobile.model.currency.CurrencyType

class CurrencyLimitsEvent(
    val currency: CurrencyType,
    val minimumAmount: Long,
    val maximumAmount: Long
) : ExchangeItemsEvent()

/*
 * Target editor event carrying a currency type and a Long amount.
 */
package app.target

import com.garvetor.dmarketmobile.model.currency.CurrencyType

internal class CurrencyValue(val currencyType: CurrencyType, val amount: Long) :
    TargetEditorEvent

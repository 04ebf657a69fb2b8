package app.ui3

import app.currency4.ConvertibleCurrency

/**
 * A balance in base units, shown in this currency with the approximate sign, e.g. "~12.50 €".
 */
fun ConvertibleCurrency.formatConvertibleBalance(balance: Long): String = formatLongWithSign(balance)

package app.currency2

/**
 * A currency row whose selection alone changed.
 */
data class CurrencyPayload(val isSelected: Boolean)

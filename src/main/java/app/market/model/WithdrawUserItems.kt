/*
 * Plain holder of two maps whose key and value types are unspecified.
 */
package app.market.model

data class WithdrawUserItems(
    val errorsByTrades: Map<*, *>,
    val transfersByTrades: Map<*, *>,
)

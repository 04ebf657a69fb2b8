/*
 * A MarketSource event with an error resource id and an optional string argument, null by default.
 */
package auth2

data class ShowErrorEvent(
    val errorResourceId: Int,
    val errorArgument: String? = null
) : MarketSource

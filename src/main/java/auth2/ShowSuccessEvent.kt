/*
 * A MarketSource event with a success resource id and an optional string argument, null by
 * default.
 */
package auth2

data class ShowSuccessEvent(
    val successResourceId: Int,
    val successArgument: String? = null
) : MarketSource

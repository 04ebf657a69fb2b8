/*
 * SellItemsBase variant holding loading, deposit-permission and item-presence flags plus item IDs.
 */
package app.deposit

class DepositItemsState(
    val canDeposit: Boolean,
    val isLoading: Boolean,
    val hasItems: Boolean,
    val depositItemsIdList: List<*>,
) : SellItemsBase()

/*
 * Screen event with the deposit item ids and flags for cancel, refund and return.
 */
package app.sell.action

class DepositItemsAction(
    val canCancel: Boolean,
    val canRefund: Boolean,
    val canReturn: Boolean,
    val depositItemsIdList: List<String>
): ScreenEvent()

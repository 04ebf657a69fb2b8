package app.withdraw

/**
 * Every group was transferred; carries how many items went out.
 */
class WithdrawTransferredState(
    val transferredItemCount: Int,
) : WithdrawState()

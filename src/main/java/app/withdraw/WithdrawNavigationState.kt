package app.withdraw

/**
 * Leaves the withdraw flow; a null route goes back, otherwise the parent opens that tab.
 */
class WithdrawNavigationState(
    val withdrawTabRoute: String?,
) : WithdrawState()

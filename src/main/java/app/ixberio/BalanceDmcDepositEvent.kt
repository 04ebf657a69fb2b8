package app.ixberio

/**
 * Asks the hosting screen to open the DMC deposit.
 */
object BalanceDmcDepositEvent : BalanceDmcEvent()

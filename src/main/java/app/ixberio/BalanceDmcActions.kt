package app.ixberio

/**
 * The host of the DMC tab (the balance screen), which opens the deposit.
 */
interface BalanceDmcActions {
    fun onDepositClicked()
}

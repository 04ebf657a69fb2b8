/*
 * Withdraw event that carries a URL string.
 */
package app.withdraw

class WithdrawUrlState(
    val url: String,
) : WithdrawState()

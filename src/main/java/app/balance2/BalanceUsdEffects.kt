package app.balance2

/** Closes the balance screen (through its host). */
object CloseEffect : BalanceUsdEvent()

/** Shows the soft-ban notice: a soft-banned user can make no deposit. */
object OpenDepositEffect : BalanceUsdEvent()

/** Opens the USD withdraw (through the host). */
object OpenWithdrawEffect : BalanceUsdEvent()

/** Opens the currency picker. */
object OpenHelpEffect : BalanceUsdEvent()

/** Opens the KYC verification (through the host). */
object OpenVerificationEffect : BalanceUsdEvent()

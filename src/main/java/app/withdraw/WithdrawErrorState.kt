/*
 * Withdraw event that reports a failure through an error code string.
 */
package app.withdraw

class WithdrawErrorState(
    val errorCode: String,
) : WithdrawState()

package twofa2

/**
 * Opens home after a successful verification.
 */
object EventNavigateHome : TwoFAState()

package twofa2

/**
 * Shows the generic verification error.
 */
object EventShowError : TwoFAState()

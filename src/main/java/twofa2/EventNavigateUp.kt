package twofa2

/**
 * Leaves the screen after the login was aborted.
 */
object EventNavigateUp : TwoFAState()

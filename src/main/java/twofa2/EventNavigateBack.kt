package twofa2

/**
 * Hides the keyboard and takes focus off the code field.
 */
object EventNavigateBack : TwoFAState()

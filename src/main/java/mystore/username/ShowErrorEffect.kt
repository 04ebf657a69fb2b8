package mystore.username

/**
 * Shows the username error.
 */
object ShowErrorEffect : UsernameEditEffect()

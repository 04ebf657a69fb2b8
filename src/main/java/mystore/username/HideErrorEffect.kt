package mystore.username

/**
 * Hides the username error.
 */
object HideErrorEffect : UsernameEditEffect()

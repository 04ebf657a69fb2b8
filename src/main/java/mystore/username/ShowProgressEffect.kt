package mystore.username

/**
 * Shows the progress while the username is saved.
 */
object ShowProgressEffect : UsernameEditEffect()

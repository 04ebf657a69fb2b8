package mystore.username

/**
 * Closes the dialog.
 */
object CloseDialogEffect : UsernameEditEffect()

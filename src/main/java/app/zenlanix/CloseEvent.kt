package app.zenlanix

/**
 * Closes the history event screen.
 */
object CloseEvent : BaseFragmentArgs()

package app.pelvevex

/**
 * Closes the deal-in-progress screen.
 */
object NavigateBack : PelveVexViewEvent()

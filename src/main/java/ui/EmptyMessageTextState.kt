package ui

import app.filter.label.TextState

/** The empty text, for a message that has nothing to show yet. */
fun getEmptyMessageTextState(): TextState = TextState.getEmpty()

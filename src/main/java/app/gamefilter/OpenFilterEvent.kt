package app.gamefilter

/** Change payload of a game row whose selection alone changed. */
data class OpenFilterEvent(val selected: Boolean)

package app.brilebex

/** An event of the LifeBeyond account screen; it carries nothing. */
data object NavigateBackEvent : BrileBexEvent()

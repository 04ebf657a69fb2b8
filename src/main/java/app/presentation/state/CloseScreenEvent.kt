package app.presentation.state

/** An event of the change-password screen; it carries nothing. */
data object CloseScreenEvent : BaseViewState()

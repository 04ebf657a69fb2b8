package app.presentation.state

/** Shows the success snackbar with the string [messageResourceId]. */
class SuccessMessageEvent(val messageResourceId: Int) : BaseViewState()

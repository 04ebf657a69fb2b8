package prompt

import app.mvi2.ViewState

/** The logged-out prompt's action bar title. */
data class LoggedOutPromptState(val title: CharSequence) : ViewState

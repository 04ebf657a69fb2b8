package app.presentation.state

import com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType

/** Opens the logged-out prompt of the given type. */
class ShowScreenEvent(val multiAccountMode: LoggedOutPromptScreenType) : BaseViewState()

package notifications

import app.mvi2.ViewState

/** The state of the trade scam warning screen: the panel it shows. */
data class ItemsRestrictionType(val screenState: FilterScreen) : ViewState

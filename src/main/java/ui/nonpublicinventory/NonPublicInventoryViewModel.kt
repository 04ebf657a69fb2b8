package ui.nonpublicinventory

import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.user.UserRepository

class NonPublicInventoryViewModel(
    private val userManager: UserRepository
) : BaseViewModel<ViewState, InventoryUiEvent>() {

    /**
     * User press button
     */
    fun onOpenInventoryClicked() {
        // No event is sent when accessToken is null, so the click then does nothing.
        userManager.getAccessToken()?.let { url ->
            eventLiveData.send(OpenUrlEvent(url))
        }
    }

    /**
     * User press info button
     */
    fun onInfoClicked() {
        eventLiveData.send(InfoEvent)
    }
}

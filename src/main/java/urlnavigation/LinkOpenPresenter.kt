package urlnavigation

import app.mvi2.BaseViewModel
import app.payment2.CurrentUserIdProvider

class LinkOpenPresenter (
    private val interactor: CurrentUserIdProvider
) : BaseViewModel() {

    fun continueWithUrl() {
        // Dismiss is sent either way; the open event only when getUserId returns non-null.
        interactor.getUserId()?.let { userId ->
            eventChannel().send(OpenUrlEvent(userId))
        }
        eventChannel().send(NavigationEvent.Dismiss)
    }


    fun dismiss() {
        eventChannel().send(NavigationEvent.Dismiss)
    }


}

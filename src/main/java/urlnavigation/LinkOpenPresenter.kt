/*
 * Turns the user's choice on a link prompt into events. continueWithUrl sends OpenUrlEvent with
 * the current user id when there is one, then always sends NavigationEvent. dismiss sends
 * NavigationEvent alone.
 */
package urlnavigation

import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.payment2.CurrentUserIdProvider

class LinkOpenPresenter (
    private val interactor: CurrentUserIdProvider
) : BaseViewModel<ViewState, UrlEvent>() {

    fun continueWithUrl() {
        interactor.getUserId()?.let { userId ->
            eventChannel().send(OpenUrlEvent(userId))
        }
        eventChannel().send(NavigationEvent)
    }


    fun dismiss() {
        eventChannel().send(NavigationEvent)
    }


}

/*
 * View model for a screen showing the user's linked Ethereum address. It starts in a loading
 * state, then applies each user update from the interactor. Connect, disconnect and copy requests
 * become one-off events.
 */
package app.listing

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.market.model.User2
import app.mvi2.BaseViewModel
import app.payment2.ClipboardCopier

class MetamaskAccountViewModel(
  private val interactor: ClipboardCopier,
) : BaseViewModel<MetamaskAccountViewState, MetamaskEvent>() {

  init {
    stateLiveData().value = MetamaskAccountViewState(true, false, null)

    interactor.observeUserUpdates(viewModelScope, ::handleUser)
  }

  private fun handleUser(user: User2) {
    val liveData = stateLiveData()
    val viewState = liveData.value
    // The init block sets the state before it subscribes, so this check only skips an update if no
    // state exists.
    if (viewState != null) {
      liveData.value = viewState.copy(
        isLoadingShown = false,
        isAccountConnectedViewShown = !user.ethereumAddress.isNullOrEmpty(),
        ethereumAccount = user.ethereumAddress
      )
    }
  }

  fun requestConnect() {
    eventLiveData().value = ListingPlaceholder()
  }

  fun requestDisconnect() {
    eventLiveData().value = ListingLoading()
  }

  fun submitAccount() {
    // Does nothing until a user update has supplied an address.
    val account = stateLiveData().value?.ethereumAccount ?: return
    // The event is sent only when the copy succeeds.
    interactor.copyToClipboard(account, viewModelScope, UnitCallbacks.ofSuccess { eventLiveData().value = ListingEmpty() })
  }
}

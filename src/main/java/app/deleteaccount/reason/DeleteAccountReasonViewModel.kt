/*
 * Loads the account removal reasons through the interactor's refreshUser call, exposes them as
 * view state, and turns user actions into one-off events. The init block seeds a state with
 * progress shown and an empty list before loading, so the copy-based updates afterwards find a
 * non-null state. A failure sends ShowError with retry enabled and hides progress, while retry
 * first sends ShowLoadingError and then loads again. Selecting a reason and submitting both end in
 * ReasonSubmitEvent, with or without a reason.
 */
package app.deleteaccount.reason

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.payment2.UserDataRefresher
import app.market.model.UserAccountRemovalReason
import app.mvi2.BaseViewModel

class DeleteAccountReasonViewModel internal constructor(private val interactor: UserDataRefresher) : BaseViewModel<DeleteAccountReasonViewState, DeleteAccountReasonEvent>() {

    init {
        stateLiveData().setValue(DeleteAccountReasonViewState(isProgressVisible = true, elementsList = emptyList()))
        loadReasons()
    }

    private fun loadReasons() {
        stateLiveData().value?.let {
            stateLiveData().setValue(it.copy(isProgressVisible = true))
        }
        interactor.refreshUser(
            viewModelScope,
            ResultHandler(
                onSuccess = { @Suppress("UNCHECKED_CAST") onReasonsLoaded(it as List<UserAccountRemovalReason>)  },
                onError = { onReasonsError(it)  }
            )
        )
    }

    private fun onReasonsLoaded(reasonsList: List<UserAccountRemovalReason>) {
        stateLiveData().value?.let {
            stateLiveData().setValue(it.copy(
                isProgressVisible = false,
                elementsList = reasonsList.map { reason ->
                    DeleteAccountReasonViewState.Element(
                        reason = reason,
                        isSelected = false
                    )
                }
            ))
        }
    }

    private fun onReasonsError(it: Throwable) {
        eventLiveData().setValue(ShowError(isRetryShown = true))
        stateLiveData().value?.let {
            stateLiveData().setValue(it.copy(
                isProgressVisible = false
            ))
        }
    }

    fun onSubmitClicked() {
        eventLiveData().setValue(ReasonSubmitEvent())
    }

    fun retry() {
        // Sent before loading so the fragment hides the old error snackbar while the request runs
        // again.
        eventLiveData().setValue(ShowLoadingError)
        loadReasons()
    }

    fun onReasonSelected(reason: UserAccountRemovalReason) {
        eventLiveData().setValue(ReasonSubmitEvent(reason))
    }
}

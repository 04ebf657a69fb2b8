package app.deleteaccount.reason

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.payment2.UserDataRefresher
import app.market.model.UserAccountRemovalReason
import app.mvi2.BaseViewModel

class DeleteAccountReasonViewModel(private val interactor: UserDataRefresher) : BaseViewModel<DeleteAccountReasonViewState, DeleteAccountReasonEvent>() {

    init {
        // Starts with progress shown and an empty list, then loading begins at once.
        stateLiveData().n(DeleteAccountReasonViewState(isProgressVisible = true, elementsList = emptyList()))
        loadReasons()
    }

    private fun loadReasons() {
        stateLiveData().e()?.let {
            stateLiveData().n(it.copy(isProgressVisible = true))
        }
        interactor.refreshUser(
            viewModelScope,
            ResultHandler(
                onSuccess = { onReasonsLoaded(it)  },
                onError = { onReasonsError(it)  }
            )
        )
    }

    /**
     * Every reason starts unselected. An empty result hides progress and leaves the list empty.
     */
    private fun onReasonsLoaded(reasonsList: List<UserAccountRemovalReason>) {
        stateLiveData().e()?.let {
            stateLiveData().n(it.copy(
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

    /**
     * Retry is always offered. Progress is hidden and the current list is kept.
     */
    private fun onReasonsError(it: Throwable) {
        eventLiveData().n(ShowError(isRetryShown = true))
        stateLiveData().e()?.let {
            stateLiveData().n(it.copy(
                isProgressVisible = false
            ))
        }
    }

    fun onSubmitClicked() {
        eventLiveData().n(ReasonSubmitEvent())
    }

    fun retry() {
        // The retry is logged before the reload starts.
        eventLiveData().n(ShowLoadingError)
        loadReasons()
    }

    fun onReasonSelected(reason: UserAccountRemovalReason) {
        eventLiveData().n(ReasonSubmitEvent(reason))
    }
}

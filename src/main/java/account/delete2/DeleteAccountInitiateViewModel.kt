/*
 * Keeps the deletion screen's state, which starts as not loading, and turns router calls and the
 * deletion request into events that the fragment handles.
 */
package account.delete2

import app.mvi2.BaseViewModel
import app.payment2.UserDispatchersHolder

class DeleteAccountInitiateViewModel(
    private val interactor: UserDispatchersHolder
) : BaseViewModel<DeleteAccountInitiateState, DeleteAccountInitiateEvent>(), DeleteAccountInitiateRouter {

    /**
     * Gives observers a non-null starting state. Nothing here sets isLoading to true.
     */
    init {
        stateLiveData.value = DeleteAccountInitiateState(
            isLoading = false
        )
    }

    override fun navigateBack() {
        eventLiveData.value = DeleteAccountInitiateEvent.Close
    }

    override fun navigateToSupport() {
        eventLiveData.value = DeleteAccountInitiateEvent.Cancel
    }

    override fun navigateToTerms() {
        eventLiveData.value = DeleteAccountInitiateEvent.OpenTerms
    }

    fun requestAccountDeletion() {
        eventLiveData.value = DeleteAccountInitiateEvent.RequestAccountDeletion
    }
}

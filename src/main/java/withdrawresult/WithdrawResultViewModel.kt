package withdrawresult

import app.mvi2.BaseViewModel

/** Shows how many items were withdrawn; the action button leads to the user's items. */
class WithdrawResultViewModel(itemCount: Int) : BaseViewModel<WithdrawResultState, BaseArgs>() {

    init {
        viewState.value = WithdrawResultState(itemCount)
    }

    fun onActionButtonClicked() {
        eventLiveData.value = GoToMyItems
    }
}

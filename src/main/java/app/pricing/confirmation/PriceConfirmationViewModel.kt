/*
 * Builds the dialog's single view state from the screen type when constructed. It turns the
 * confirm and cancel clicks into events for the fragment to handle.
 */
package app.pricing.confirmation

import app.mvi2.BaseViewModel
import app.filter.label.TextState

class PriceConfirmationViewModel(screenType: PriceConfirmationScreenType) : BaseViewModel<PriceConfirmationViewState, PriceConfirmationEvent>() {
    /**
     * Emits the state once at creation, and nothing shown here changes it later.
     */
    init {
        stateHolder().emit(
            PriceConfirmationViewState(
                messageTextState = TextState.StringRes(screenType.messageResId),
                screenStyle = screenType.style
            )
        )
    }

    fun onConfirmClicked() {
        eventHolder().emit(ConfirmEvent)
    }

    fun onCancelClicked() {
        eventHolder().emit(CancelEvent)
    }
}

package app.paymentfield

import app.filter.label.TextState
import app.mvi.Reducer
import app.resources3.ResourceIds2
import app.ui.paymentcard.PaymentCardDeleteViewState
import app.ui.paymentcard.UiState

class PaymentFieldReducer : Reducer<PaymentCardDeleteViewState, UiState> {

    /**
     * Each UiState changes one field and copies the rest of oldState, so an error text or loading
     * flag stays set across layout switches until another state replaces it.
     */
    override fun reduce(
        oldState: PaymentCardDeleteViewState,
        newState: UiState,
    ): PaymentCardDeleteViewState {
        return when (newState) {
            UiState.ShowContent -> oldState.copy(
                displayLayout = PaymentCardDeleteViewState.DisplayLayout.ContentLayout,
            )
            UiState.ShowInputError -> oldState.copy(inputErrorTextState = TextState.StringRes(ResourceIds2.paymentCardDeleteCodeError))
            is UiState.UpdateLoading -> oldState.copy(
                isContentProgressVisible = newState.isLoading,
            )
            UiState.ShowSuccess -> oldState.copy(
                displayLayout = PaymentCardDeleteViewState.DisplayLayout.SuccessLayout,
            )
            UiState.ShowFailure -> oldState.copy(
                displayLayout = PaymentCardDeleteViewState.DisplayLayout.FailureLayout,
            )
            // Clears the error that ShowInputError set. Clear actions produce this state.
            UiState.ResetInputError -> oldState.copy(inputErrorTextState = null)
        }
    }
}

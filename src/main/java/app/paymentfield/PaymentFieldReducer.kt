/*
 * Folds each UiState from PaymentFieldEffects into a copy of the previous
 * PaymentCardDeleteViewState. Each state changes only the field it concerns: the layout, the input
 * error text, or the progress flag.
 */
package app.paymentfield

import app.filter.label.TextState
import app.mvi.Reducer
import app.resources3.ResourceIds2
import app.ui.paymentcard.PaymentCardDeleteViewState
import app.ui.paymentcard.UiState

class PaymentFieldReducer : Reducer<PaymentCardDeleteViewState, UiState> {

    override fun reduce(
        oldState: PaymentCardDeleteViewState,
        newState: UiState,
    ): PaymentCardDeleteViewState {
        // Every branch copies oldState, so fields not named keep their values. For example,
        // ShowFailure after UpdateLoading(true) leaves isContentProgressVisible true, and
        // ShowContent keeps any input error already shown.
        return when (newState) {
            is UiState.ShowContent -> oldState.copy(
                displayLayout = PaymentCardDeleteViewState.DisplayLayout.ContentLayout,
            )
            is UiState.ShowInputError -> oldState.copy(contentInputErrorTextState = TextState.StringRes(ResourceIds2.paymentCardDeleteCodeError))
            is UiState.UpdateLoading -> oldState.copy(
                isContentProgressVisible = newState.isLoading,
            )
            is UiState.ShowSuccess -> oldState.copy(
                displayLayout = PaymentCardDeleteViewState.DisplayLayout.SuccessLayout,
            )
            is UiState.ShowFailure -> oldState.copy(
                displayLayout = PaymentCardDeleteViewState.DisplayLayout.FailureLayout,
            )
            // Clears the error that ShowInputError set. Check-phrase changes produce this state.
            is UiState.ResetInputError -> oldState.copy(contentInputErrorTextState = null)
            // UiState is a Java interface, so the compiler cannot see that the branches above
            // cover it.
            else -> oldState
        }
    }
}

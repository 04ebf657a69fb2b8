/*
 * Handles the card-delete screen's actions by checking the typed phrase against the last four
 * title characters and, on a match, calling the repository with the item's tokenization id. The
 * Boolean result becomes a success or failure state. One-off UI events go straight to the emit
 * collector, while view states return as a Flow for the reducer.
 */
package app.paymentfield

import app.mvi.StateReducer
import app.repository.MarketService
import app.ui.paymentcard.PaymentCardDeleteAction
import app.ui.paymentcard.UiEvent
import app.ui.paymentcard.UiState
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class PaymentFieldEffects(
    private val item: PaymentMethodItemFieldValue,
    private val repository: MarketService,
) : StateReducer<PaymentCardDeleteAction, UiState>(
) {

    override suspend fun process(
        action: PaymentCardDeleteAction,
        emit: FlowCollector<Any>,
    ): Flow<UiState> {
        // The when must be exhaustive because its value is returned, so a new action type needs
        // its own branch here.
        return when (action) {
            is PaymentCardDeleteAction.ConfirmClick -> verifyCode(action = action, emit = emit)
            // Cancel and Continue only navigate back and produce no state.
            PaymentCardDeleteAction.CancelClick -> emitLoading(emit = emit)
            PaymentCardDeleteAction.ContinueClick -> emitLoading(emit = emit)
            is PaymentCardDeleteAction.CheckPhraseChanged -> idleFlow(action = action)
        }
    }

    private suspend fun emitLoading(
        emit: FlowCollector<Any>,
    ): Flow<UiState> {
        emit.emit(UiEvent.NavigateBack.INSTANCE)

        return emptyFlow()
    }

    /**
     * Ignores both the action and the error, so every failure passed here ends in the same failure
     * state.
     */
    override suspend fun processError(
        action: PaymentCardDeleteAction,
        emit: FlowCollector<Any>,
        error: Throwable,
    ): Flow<UiState> {
        return flowOf(UiState.ShowFailure.INSTANCE)
    }

    /**
     * The new phrase itself is unused; any edit clears an input error left by a wrong confirm.
     */
    private fun idleFlow(action: PaymentCardDeleteAction.CheckPhraseChanged): Flow<UiState> {
        return flowOf(UiState.ResetInputError.INSTANCE)
    }

    private suspend fun verifyCode(
        action: PaymentCardDeleteAction.ConfirmClick,
        emit: FlowCollector<Any>,
    ): Flow<UiState> {
        // Sent before the phrase check, so the keyboard hides for wrong phrases too.
        emit.emit(UiEvent.HideKeyboard.INSTANCE)

        // A title "Card 1234" yields "1234", which is compared below by exact string equality; a
        // title under four characters is used whole.
        val lastFourDigits = item.title.takeLast(4)
        val tokenizationId = item.tokenizationId

        return if (action.phrase == lastFourDigits) {
            // A null tokenization id skips the repository call and the loading flag, and falls
            // through to ShowFailure.
            tokenizationId
                ?.let { id ->
                    flow {
                        // Runs only when the returned flow is collected, after onStart has emitted
                        // UpdateLoading(true); the result is cast to Boolean.
                        emit(repository.getHistory(id) as Boolean)
                    }
                        .map { result ->
                            if (result) {
                                emit.emit(UiEvent.OnPaymentCardRemoved.INSTANCE)
                                UiState.ShowSuccess.INSTANCE
                            } else {
                                UiState.ShowFailure.INSTANCE
                            }
                        }
                }
                ?.onStart {
                    emit(UiState.UpdateLoading(true))
                }
                ?: flowOf(UiState.ShowFailure.INSTANCE)
        } else {
            flowOf(UiState.ShowInputError.INSTANCE)
        }
    }
}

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

    /**
     * Events such as navigation or hiding the keyboard go out through emit immediately. Only the
     * returned states reach the reducer.
     */
    override suspend fun process(
        action: PaymentCardDeleteAction,
        emit: FlowCollector<Any>,
    ): Flow<UiState> {
        return when (action) {
            is PaymentCardDeleteAction.VerifyCode -> verifyCode(action = action, emit = emit)
            // Submit and Retry only navigate back and produce no state.
            PaymentCardDeleteAction.Submit -> emitLoading(emit = emit)
            PaymentCardDeleteAction.Retry -> emitLoading(emit = emit)
            is PaymentCardDeleteAction.Clear -> idleFlow(action = action)
        }
    }

    private suspend fun emitLoading(
        emit: FlowCollector<Any>,
    ): Flow<UiState> {
        emit.emit(UiEvent.NavigateBack)

        return emptyFlow()
    }

    /**
     * Any thrown error maps to the failure layout, whatever the action.
     */
    override suspend fun processError(
        action: PaymentCardDeleteAction,
        emit: FlowCollector<Any>,
        error: Throwable,
    ): Flow<UiState> {
        return flowOf(UiState.ShowFailure)
    }

    private fun idleFlow(action: PaymentCardDeleteAction.Clear): Flow<UiState> {
        return flowOf(UiState.ResetInputError)
    }

    private suspend fun verifyCode(
        action: PaymentCardDeleteAction.VerifyCode,
        emit: FlowCollector<Any>,
    ): Flow<UiState> {
        emit.emit(UiEvent.HideKeyboard)

        val lastFourDigits = item.lastFourDigits
        val tokenizationId = item.tokenizationId

        // The entered code must equal the last four title characters exactly. Any other input,
        // including an empty one, shows the input error and makes no request.
        return if (action.code == lastFourDigits) {
            tokenizationId
                ?.let { id ->
                    flow {
                        emit(repository.getHistory(id))
                    }
                        .map { result ->
                            if (result) {
                                // The removal event is sent before the success state is returned.
                                emit.emit(UiEvent.OnPaymentCardRemoved)
                                UiState.ShowSuccess
                            } else {
                                UiState.ShowFailure
                            }
                        }
                }
                ?.onStart {
                    emit(UiState.UpdateLoading(true))
                }
                ?: flowOf(UiState.ShowFailure)
        } else {
            flowOf(UiState.ShowInputError)
        }
    }
}

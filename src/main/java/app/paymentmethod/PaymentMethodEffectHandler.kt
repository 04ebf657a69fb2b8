package app.paymentmethod

import app.mvi.StateReducer
import app.payment.fields.PaymentFieldsRepository
import app.paymentcards.model.PaymentCardListEvent
import app.paymentcards.model.PaymentFieldsAction
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodEffectHandler(
    private val strategy: PaymentFieldsRepository,
) : StateReducer<PaymentFieldsAction, PaymentCardListEvent>() {

    override suspend fun dispatch(action: PaymentFieldsAction, event: FlowCollector<PaymentCardListEvent>) {
        // Every action goes to the strategy. MapFieldAction gets no collector, so it emits no
        // events through this handler.
        when (action) {
            is PaymentFieldsAction.ObserveFields -> strategy.observeFields(event)
            PaymentFieldsAction.Reset -> strategy.emitReset(event)
            PaymentFieldsAction.InitialState -> strategy.emitInitialState(event)
            is PaymentFieldsAction.SelectFieldAction -> strategy.emitSelection(action, event)
            is PaymentFieldsAction.SelectCountryAction -> strategy.emitCountrySelection(action, event)
            is PaymentFieldsAction.MapFieldAction -> strategy.mapAction(action)
        }
    }

    override suspend fun handleError(
        action: PaymentFieldsAction,
        event: FlowCollector<PaymentCardListEvent>,
        throwable: Throwable,
    ) {
        super.handleError(action, event, throwable)
    }
}

package app.paymentmethod

import app.mvi.StateReducer
import app.payment.fields.PaymentFieldsRepository
import app.paymentcards.model.PaymentCardListEvent
import app.paymentcards.model.PaymentFieldsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class PaymentMethodEffectHandler(
    private val strategy: PaymentFieldsRepository,
) : StateReducer<PaymentFieldsAction, PaymentCardListEvent>() {

    override suspend fun process(action: PaymentFieldsAction, collector: FlowCollector<Any>): Flow<PaymentCardListEvent> =
        flow { dispatch(action, this) }

    suspend fun dispatch(action: PaymentFieldsAction, event: FlowCollector<PaymentCardListEvent>) {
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

    override suspend fun processError(
        action: PaymentFieldsAction,
        collector: FlowCollector<Any>,
        throwable: Throwable,
    ): Flow<PaymentCardListEvent> {
        return super.processError(action, collector, throwable)
    }
}

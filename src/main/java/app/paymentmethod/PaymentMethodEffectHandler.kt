/*
 * Routes each PaymentFieldsAction to one method of the injected PaymentFieldsRepository and
 * returns that method's Flow, so the repository variant chosen by PaymentMethodUseCaseFactory
 * decides the actual behaviour. process is the StateReducer entry point and just delegates to
 * dispatch.
 */
package app.paymentmethod

import app.mvi.StateReducer
import app.payment.fields.PaymentFieldsRepository
import app.paymentcards.model.PaymentFieldsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PaymentMethodEffectHandler(
    private val strategy: PaymentFieldsRepository,
) : StateReducer<PaymentFieldsAction, Any>() {

    override suspend fun process(action: PaymentFieldsAction, collector: FlowCollector<Any>): Flow<Any> =
        dispatch(action, collector)

    suspend fun dispatch(action: PaymentFieldsAction, event: FlowCollector<Any>): Flow<Any> {
        // The when is an expression, so the compiler requires every action type to be handled.
        // MapFieldAction is the only branch that does not receive the collector.
        return when (action) {
            PaymentFieldsAction.Init -> strategy.observeFields(event)
            PaymentFieldsAction.AddCard -> strategy.emitReset(event)
            PaymentFieldsAction.Back -> strategy.emitInitialState(event)
            is PaymentFieldsAction.SelectFieldAction -> strategy.emitSelection(action, event)
            is PaymentFieldsAction.SelectCountryAction -> strategy.emitCountrySelection(action, event)
            is PaymentFieldsAction.MapFieldAction -> strategy.mapAction(action)
        }
    }

    override suspend fun processError(
        action: PaymentFieldsAction,
        collector: FlowCollector<Any>,
        throwable: Throwable,
    ): Flow<Any> {
        // Adds no handling of its own; errors go to the base StateReducer behaviour.
        return super.processError(action, collector, throwable)
    }
}

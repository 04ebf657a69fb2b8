package app.payment.fields

import app.paymentcards.model.PaymentFieldsAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The card list's use case for one payment method: each call returns the list's results, while
 * navigation goes to the collector.
 */
interface PaymentFieldsRepository {

    suspend fun observeFields(collector: FlowCollector<Any>): Flow<Any>

    suspend fun emitReset(collector: FlowCollector<Any>): Flow<Any>

    suspend fun emitInitialState(collector: FlowCollector<Any>): Flow<Any>

    suspend fun emitSelection(action: PaymentFieldsAction.SelectFieldAction, collector: FlowCollector<Any>): Flow<Any>

    suspend fun emitCountrySelection(action: PaymentFieldsAction.SelectCountryAction, collector: FlowCollector<Any>): Flow<Any>

    fun mapAction(action: PaymentFieldsAction.MapFieldAction): Flow<Any>
}

/*
 * Translates payment-field actions into navigation and card-list events for the payment card list.
 * Each emit method writes one navigation event straight into the caller's collector and returns an
 * empty flow, so the caller gets nothing further back from it. The only data flow comes from
 * observeFields, which emits a loading flag and then runs a single action-bar update alongside a
 * fetch of the saved cards.
 */
package app.payment.fields

import app.paymentcards.model.PaymentCardListEvent
import app.paymentcards.model.PaymentCardNavigation
import app.paymentcards.model.PaymentFieldsAction
import app.repository.MarketService
import app.user.UserRepository
import app.util.orZero
import app.market.model.PaymentFieldType
import com.garvetor.dmarketmobile.model.PaymentMethodFieldValues
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.zip
import paymentcountry2.PaymentCountryManager

open class PaymentFieldsRepositoryImpl(
    private val userManager: UserRepository,
    private val paymentCountryManager: PaymentCountryManager,
    protected val repository: MarketService,
    protected val paymentMethod: PaymentMethod,
    protected val paymentType: PaymentType
) : PaymentFieldsRepository {

    /**
     * The initial state is just a back navigation, with no data loaded.
     */
    override suspend fun emitInitialState(collector: FlowCollector<Any>): Flow<Any> {
        collector.emit(PaymentCardNavigation.NavigateBack)
        return emptyFlow()
    }

    override suspend fun emitSelection(
        action: PaymentFieldsAction.SelectFieldAction,
        collector: FlowCollector<Any>
    ): Flow<Any> {
        collector.emit(PaymentCardNavigation.NavigateToPaymentMethod(action.paymentMethodItemFieldValue))
        return emptyFlow()
    }

    override suspend fun emitReset(collector: FlowCollector<Any>): Flow<Any> {
        collector.emit(PaymentCardNavigation.NavigateToPaymentCardAdd)
        return emptyFlow()
    }

    override suspend fun observeFields(collector: FlowCollector<Any>): Flow<Any> {
        // zip pairs the n-th non-null user update with the n-th non-null country pair. Because of
        // take(1) below, only the first pair becomes an action-bar event, and its balance is
        // always read in USD.
        val updateBalance = userManager.observeUserUpdates().filterNotNull().zip(
                paymentCountryManager.countryPairFlow.filterNotNull()
            ) { userBalance ,paymentCountry ->
                PaymentCardListEvent.UpdateActionBar(
                    balance = currentCurrency.formatValueWithSign(userBalance.balanceMap[currentCurrency].orZero()),
                    paymentCountry = paymentCountry.twoLetterCode
                )
            }

        val updateCardList = flow {
            // Only the method's first field entry decides which options are requested and which
            // list is shown.
            val paymentFields = paymentMethod.fieldList.first()
            val fields = repository.getPaymentOptions(
                paymentType,
                paymentMethod.id,
                paymentFields.type.fieldNames.toList()
            ) as Map<PaymentFieldType, PaymentMethodFieldValues>
            // Drops the add-new-card entry, and a missing map entry gives an empty list, so the
            // list holds only saved cards.
            val items = fields[paymentFields.type]?.itemFieldValueList?.filter {
                !it.isAddNewCard
            }.orEmpty()
            // No saved cards left: fall back to the reset navigation
            if (items.isEmpty())
                // The reset goes to the outer collector, not to this flow, and its returned flow
                // is ignored. An empty UpdateCardsList is still emitted afterwards.
                emitReset(collector)
            emit(PaymentCardListEvent.UpdateCardsList(items))
        }

        return flow {
            emit(PaymentCardListEvent.ShowLoading(true))
            // merge collects both flows concurrently, so the action-bar update and the card list
            // can arrive in either order.
            emitAll(merge(updateBalance.take(1), updateCardList))
        }

    }

    override suspend fun emitCountrySelection(
        action: PaymentFieldsAction.SelectCountryAction,
        collector: FlowCollector<Any>
    ): Flow<Any> {
        // The selected field value is passed on to the delete-card navigation.
        collector.emit(PaymentCardNavigation.NavigateToPaymentCardDelete(action.paymentMethodItemFieldValue))
        return emptyFlow()
    }

    /**
     * Unlike the emit methods, this returns its event as a one-element flow instead of writing to
     * a collector.
     */
    override fun mapAction(action: PaymentFieldsAction.MapFieldAction): Flow<Any> = flowOf(PaymentCardListEvent.RemovedCard(action.paymentMethodFieldValue))

    companion object {
        /** The card list's balance is the USD one: cards deposit and withdraw USD. */
        private val currentCurrency = CurrencyType.USD
    }
}

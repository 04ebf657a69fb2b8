/*
 * Store for the payment card list screen. The effect handler comes from
 * PaymentMethodUseCaseFactory and PaymentMethodReducer folds its events into state. User actions
 * are not handled directly: processAction puts them into a buffered channel, and getInitialActions
 * hands that channel to the FeatureStore base, which consumes it. The initial state sets the title
 * and the deposit or withdraw texts from the paymentType passed at construction.
 */
package app.paymentmethod

import app.actions.ChannelAction
import app.filter.label.TextState
import app.mvi.FeatureStore
import app.paymentcards.model.PaymentCardListEvent
import app.paymentcards.model.PaymentCardListViewState
import app.paymentcards.model.PaymentFieldsAction
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import kotlinx.coroutines.channels.Channel

class PaymentMethodViewModel(
    private val paymentMethod: PaymentMethod,
    private val paymentType: PaymentType,
    useCaseFactory: PaymentMethodUseCaseFactory,
    reducer: PaymentMethodReducer,
) : FeatureStore<PaymentFieldsAction, PaymentCardListEvent, PaymentCardListViewState>(
    useCase = useCaseFactory.createUseCase(paymentMethod = paymentMethod, paymentType = paymentType),
    reducer = reducer,
) {

    /**
     * With a BUFFERED capacity, send suspends only once the buffer is full, so quick taps are
     * queued instead of dropped.
     */
    private val actions: Channel<PaymentFieldsAction> =
        Channel(capacity = Channel.BUFFERED)

    /**
     * Registers the action channel with the base store once, as its only initial action.
     */
    override fun getInitialActions(): List<ChannelAction> {
        return listOf(
            ChannelAction.Send(actions),
        )
    }

    override suspend fun processAction(action: PaymentFieldsAction) {
        // Suspends the caller while the buffer is full.
        actions.send(action)
    }

    override fun getInitialState(): PaymentCardListViewState {
        return PaymentCardListViewState(
            actionBarTitle = TextState.CharSequenceText(paymentMethod.title),
            attentionTextView = when (paymentType) {
                PaymentType.BalanceDeposit -> TextState.StringRes(ResourceIds2.deposit_msg, decapitalize = true)
                PaymentType.BalanceWithdraw -> TextState.StringRes(ResourceIds2.withdraw_msg, decapitalize = true)
            },
            emptyListTitle = TextState.StringResTemplate(
                ResourceIds2.no_cards_on_file,
                arrayOf<TextState>(
                    when (paymentType) {
                        PaymentType.BalanceDeposit -> TextState.StringRes(ResourceIds2.deposit_msg, decapitalize = true)
                        PaymentType.BalanceWithdraw -> TextState.StringRes(ResourceIds2.withdraw_msg, decapitalize = true)
                    },
                ),
            ),
            emptyListMessage = TextState.StringResTemplate(
                ResourceIds2.no_cards_on_file_add_new_method,
                arrayOf<TextState>(
                    when (paymentType) {
                        PaymentType.BalanceDeposit -> TextState.StringRes(ResourceIds2.deposit_msg, capitalize = true)
                        PaymentType.BalanceWithdraw -> TextState.StringRes(ResourceIds2.withdraw_msg, capitalize = true)
                    },
                ),
            ),
        )
    }
}

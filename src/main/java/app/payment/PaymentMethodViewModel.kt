/*
 * Feeds card-add actions into a FeatureStore whose processor comes from the factory for the given
 * payment method and type, with the reducer turning updates into view state. Every processed
 * action is sent into a buffered channel, and the store's only initial action hands that channel
 * over.
 */
package app.payment

import app.actions.ChannelAction
import app.mvi.FeatureStore
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentType
import kotlinx.coroutines.channels.Channel
import payment.cardadd.CardAddAction
import payment.cardadd.CardAddUpdate
import payment.cardadd.PaymentCardAddViewState

class PaymentMethodViewModel(
  private val paymentMethod: PaymentMethod,
  private val paymentType: PaymentType,
  useCaseFactory: CardPaymentProcessorFactory,
  reducer: PaymentStateReducer,
) : FeatureStore<CardAddAction, CardAddUpdate, PaymentCardAddViewState>(useCaseFactory.create(paymentMethod, paymentType), reducer) {
  /**
   * Buffered with the library's default capacity, so send suspends once it is full.
   */
  private final val intents: Channel<CardAddAction> = Channel(Channel.BUFFERED)

  protected override final fun getInitialActions(): List<ChannelAction> {
    return listOf(ChannelAction.Send(intents))
  }


  protected override suspend fun processAction(action: CardAddAction) {
    sendIntent(action)
  }

  override final fun getInitialState(): PaymentCardAddViewState {
    return PaymentCardAddViewState()
  }


  final suspend fun sendIntent(intent: CardAddAction) {
    intents.send(intent)
  }
}

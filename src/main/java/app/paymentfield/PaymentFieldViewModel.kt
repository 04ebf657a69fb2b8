/*
 * Sets up the card-delete screen by building PaymentFieldEffects for the given item through the
 * factory and passing it, with the reducer, to FeatureStore. Actions from processAction are queued
 * on a buffered channel, which getInitialActions hands to the store. The initial state shows a
 * message containing the card's last four title characters, highlighted.
 */
package app.paymentfield

import app.actions.ChannelAction
import app.filter.label.TextState
import app.mvi.FeatureStore
import app.resources3.ColorResources
import app.resources3.FontResources
import app.resources3.ResourceIds2
import app.ui.paymentcard.PaymentCardDeleteAction
import app.ui.paymentcard.PaymentCardDeleteViewState
import app.ui.paymentcard.UiState
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import kotlinx.coroutines.channels.Channel

class PaymentFieldViewModel(
    private val item: PaymentMethodItemFieldValue,
    useCaseFactory: PaymentFieldProcessorFactory,
    reducer: PaymentFieldReducer,
) : FeatureStore<PaymentCardDeleteAction, UiState, PaymentCardDeleteViewState>(
    useCase = useCaseFactory.create(item = item),
    reducer = reducer,
) {

    /**
     * Buffered, so send in processAction suspends only when the buffer is full, not until a
     * receiver takes the action.
     */
    private val channel: Channel<PaymentCardDeleteAction> = Channel(Channel.BUFFERED)

    override fun getInitialActions(): List<ChannelAction> {
        return listOf(
            ChannelAction.Send(
                action = channel,
            ),
        )
    }

    override fun getInitialState(): PaymentCardDeleteViewState {
        // The inner template puts the title's last four characters into the last-digits string,
        // and that text becomes the outer message's argument, styled with the highlight colour and
        // font.
        val contentMessage = TextState.StringResSpannableTemplate(
            value = ResourceIds2.paymentCardDeleteMessage,
            arguments = arrayOf(
                TextState.StringResTemplate(
                    value = ResourceIds2.paymentCardLastDigits,
                    arguments = arrayOf(
                        TextState.CharSequenceText(
                            item.title.takeLast(4),
                        ),
                    ),
                ),
            ),
            colorIdsRes = intArrayOf(ColorResources.highlight),
            fontIdsRes = intArrayOf(FontResources.highlight),
        )

        return PaymentCardDeleteViewState(
            contentMessageTextState = contentMessage,
        )
    }

    override suspend fun processAction(action: PaymentCardDeleteAction) {
        channel.send(action)
    }
}

/*
 * Turns each PaymentCardListEvent into a new PaymentCardListViewState by copying the old state and
 * changing only the affected fields, with no side effects. Card elements are built when the list
 * arrives, removed by tokenization id, and flagged as restricted by a later event, so these events
 * act on whatever list the previous events left.
 */
package app.paymentmethod

import app.filter.label.TextState
import app.mvi.Reducer
import app.paymentcards.model.PaymentCardListEvent
import app.paymentcards.model.PaymentCardListViewState
import app.paymentcards.model.PaymentCardListViewState.CardElement
import app.resources3.ResourceIds
import com.garvetor.dmarketmobile.model.PaymentCardType
import com.garvetor.dmarketmobile.model.PaymentType

class PaymentMethodReducer : Reducer<PaymentCardListViewState, PaymentCardListEvent> {

    override fun reduce(oldState: PaymentCardListViewState, newState: PaymentCardListEvent): PaymentCardListViewState {
        return when (newState) {
            is PaymentCardListEvent.UpdateActionBar -> oldState.copy(
                userBalance = newState.balance,
                userPaymentCountry = newState.paymentCountry,
            )

            is PaymentCardListEvent.UpdateCardsList -> {
                // The empty view follows the incoming list: zero values show it, any value hides
                // it.
                val isEmpty = newState.paymentMethodFieldValues.isEmpty()

                val cardElements = newState.paymentMethodFieldValues.map {
                    // The card type is worked out from the card's title text.
                    val cardType = PaymentCardType.of(it.title)
                    // Every newly loaded card starts with the third flag false, so restrictions
                    // from an earlier list are dropped when the list is reloaded.
                    CardElement(cardType, it, false)
                }

                // Any list update also hides the loading indicator, whichever ShowLoading came
                // before.
                oldState.copy(
                    isLoadingVisible = false,
                    isEmptyViewVisible = isEmpty,
                    tokenizedCardsList = cardElements,
                )
            }

            is PaymentCardListEvent.ShowLoading -> {
                oldState.copy(
                    isLoadingVisible = true,
                    isLoadingOpaque = newState.isLoadingOpaque,
                )
            }
            is PaymentCardListEvent.RemovedCard -> {
                // Removes every element whose tokenizationId matches. If none match, the list and
                // the empty flag stay as they were.
                val cardElements = oldState.tokenizedCardsList.filter {
                    it.fieldValue.tokenizationId != newState.paymentMethodFieldValue.tokenizationId
                }

                // Deleting the last card (1 → 0 elements) turns the empty view on.
                oldState.copy(
                    isEmptyViewVisible = cardElements.isEmpty(),
                    tokenizedCardsList = cardElements,
                )
            }
            is PaymentCardListEvent.ShowAttentionNotification -> {
                // Replaces the attention text with a template whose argument is the deposit or
                // withdraw text, capitalized.
                val messageRes = TextState.StringResTemplate(
                    ResourceIds.no_cards_on_file,
                    arrayOf<TextState>(
                        TextState.StringRes(
                            when (newState.paymentType) {
                                PaymentType.BalanceDeposit -> ResourceIds.deposit_msg
                                PaymentType.BalanceWithdraw -> ResourceIds.withdraw_msg
                            },
                            capitalize = true,
                        ),
                    ),
                )

                oldState.copy(attentionTextView = messageRes)
            }

            is PaymentCardListEvent.UpdateRestrictedCardsList -> {
                // Restriction is only ever set to true here and never cleared. A card rejected
                // once stays restricted until UpdateCardsList rebuilds the list.
                val cardElements = oldState.tokenizedCardsList.map {
                    if (it.fieldValue.isRejected(newState.allowedPaymentCardTypes, newState.allowedIssuerCountryCodes)) {
                        it.copy(isRestricted = true)
                    } else {
                        it
                    }
                }

                oldState.copy(tokenizedCardsList = cardElements)
            }
        }
    }
}

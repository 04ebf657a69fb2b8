/*
 * Produces the next card-add view state from the current state and one update, always through copy
 * so fields the update does not touch carry over. Input error flags are three-valued: true sets
 * the field's error text, null keeps the previous text and false clears it. The card restriction
 * error is a template filled with a payment type name resource chosen from the update's payment
 * type.
 */
package app.payment

import app.filter.label.TextState
import app.mvi.Reducer
import app.resources3.ResourceIds2
import errors.ErrorCodes
import com.garvetor.dmarketmobile.model.PaymentType
import payment.cardadd.CardAddUpdate
import payment.cardadd.PaymentCardAddViewState

class PaymentStateReducer : Reducer<PaymentCardAddViewState, CardAddUpdate> {
  /**
   * The newState parameter holds the incoming update, not a state.
   */
  public final override fun reduce(oldState: PaymentCardAddViewState, newState: CardAddUpdate): PaymentCardAddViewState {
    return when (newState) {
      is CardAddUpdate.UpdateLoading -> {
        oldState.copy(isLoadingVisible = newState.isLoadingEnabled)
      }
      is CardAddUpdate.UpdatePaymentCardType -> {
        oldState.copy(paymentCardType = newState.paymentCardType)
      }
      is CardAddUpdate.UpdateInputErrors -> {
        // Example: if isHolderNameError is null and a holder-name error is already shown, that
        // error stays, while false removes it; the other three fields follow the same rule.
        var updatedHolderNameErrorTextState: TextState? = if (newState.isHolderNameError == true) {
          TextState.StringRes(ResourceIds2.cardHolderNameError)
        } else if (newState.isHolderNameError == null) {
          oldState.holderNameErrorTextState
        } else {
          null
        }
        var updatedCardNumberErrorTextState: TextState? = if (newState.isCardNumberError == true) {
          TextState.StringRes(ResourceIds2.cardNumberError)
        } else if (newState.isCardNumberError == null) {
          oldState.cardNumberErrorTextState
        } else {
          null
        }
        var updatedExpiryDateErrorTextState: TextState? = if (newState.isCardExpiryDateError == true) {
          TextState.StringRes(ResourceIds2.cardExpiryDateError)
        } else if (newState.isCardExpiryDateError == null) {
          oldState.expiryDateErrorTextState
        } else {
          null
        }
        var updatedCvvErrorTextState: TextState? = if (newState.isCvvError == true) {
          TextState.StringRes(ResourceIds2.cardCvvError)
        } else if (newState.isCvvError == null) {
          oldState.cvvErrorTextState
        } else {
          null
        }
        oldState.copy(
          holderNameErrorTextState = updatedHolderNameErrorTextState,
          cardNumberErrorTextState = updatedCardNumberErrorTextState,
          expiryDateErrorTextState = updatedExpiryDateErrorTextState,
          cvvErrorTextState = updatedCvvErrorTextState,
        )
      }
      is CardAddUpdate.ShowCCRestrictionError -> {
        val templateResId = ErrorCodes.restrictionMessage
        val paymentType = newState.paymentType
        // Deposit picks the card name and withdraw the other name; any other payment type throws
        // NoWhenBranchMatchedException.
        val paymentTypeNameResId = if (paymentType == PaymentType.BalanceDeposit) {
          ErrorCodes.cardPaymentTypeName
        } else if (paymentType == PaymentType.BalanceWithdraw) {
          ErrorCodes.otherPaymentTypeName
        } else {
          throw NoWhenBranchMatchedException()
        }
        oldState.copy(
          ccRestrictionErrorTextState = TextState.StringResTemplate(templateResId, arrayOf(TextState.StringRes(paymentTypeNameResId))),
        )
      }
    }
  }
}

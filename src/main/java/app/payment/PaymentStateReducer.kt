package app.payment

import app.filter.label.TextState
import app.mvi.Reducer
import app.resources3.ResourceIds2
import errors.ErrorCodes
import com.garvetor.dmarketmobile.model.PaymentType
import payment.cardadd.CardAddUpdate
import payment.cardadd.PaymentCardAddViewState

internal class PaymentStateReducer : Reducer<PaymentCardAddViewState, CardAddUpdate> {
  /**
   * Each update changes only its own fields; all others are carried over from oldState.
   */
  public final override fun reduce(oldState: PaymentCardAddViewState, newState: CardAddUpdate): PaymentCardAddViewState {
    return when (newState) {
      is CardAddUpdate.UpdateLoading -> {
        oldState.copy(isLoading = newState.loadingEnabled)
      }
      is CardAddUpdate.UpdatePaymentCardType -> {
        oldState.copy(paymentCardType = newState.paymentCardType)
      }
      is CardAddUpdate.UpdateInputErrors -> {
        // Each error flag has three states: true shows the message, null keeps the previous one,
        // false clears it.
        var updatedHolderNameErrorTextState: TextState? = if (newState.holderNameError == true) {
          TextState.StringRes(ResourceIds2.cardHolderNameError)
        } else if (newState.holderNameError == null) {
          oldState.holderNameErrorTextState
        } else {
          null
        }
        var updatedCardNumberErrorTextState: TextState? = if (newState.cardNumberError == true) {
          TextState.StringRes(ResourceIds2.cardNumberError)
        } else if (newState.cardNumberError == null) {
          oldState.cardNumberErrorTextState
        } else {
          null
        }
        var updatedExpiryDateErrorTextState: TextState? = if (newState.cardExpiryDateError == true) {
          TextState.StringRes(ResourceIds2.cardExpiryDateError)
        } else if (newState.cardExpiryDateError == null) {
          oldState.expiryDateErrorTextState
        } else {
          null
        }
        var updatedCvvErrorTextState: TextState? = if (newState.cvvError == true) {
          TextState.StringRes(ResourceIds2.cardCvvError)
        } else if (newState.cvvError == null) {
          oldState.cvvErrorTextState
        } else {
          null
        }
        // Example: holderNameError false and cvvError null clear the name error and keep any
        // existing CVV error.
        oldState.copy(
          holderNameErrorTextState = updatedHolderNameErrorTextState,
          cardNumberErrorTextState = updatedCardNumberErrorTextState,
          expiryDateErrorTextState = updatedExpiryDateErrorTextState,
          cvvErrorTextState = updatedCvvErrorTextState,
        )
      }
      is CardAddUpdate.ShowCCRestrictionError -> {
        // The restriction message is a template filled with the payment type name.
        val templateResId = ErrorCodes.restrictionMessage
        val paymentType = newState.paymentType
        val paymentTypeNameResId = if (paymentType == PaymentType.CardPaymentType) {
          ErrorCodes.cardPaymentTypeName
        } else if (paymentType == PaymentType.OtherPaymentType) {
          ErrorCodes.otherPaymentTypeName
        } else {
          // Only the two known payment types are supported; any other throws, so a new PaymentType
          // needs a branch here.
          throw NoWhenBranchMatchedException()
        }
        oldState.copy(
          restrictionErrorTextState = TextState.StringResTemplate(templateResId, arrayOf(TextState.StringRes(paymentTypeNameResId))),
        )
      }
    }
  }
}

/*
 * Turns card-add screen actions into flows of UI updates, while one-off effects are emitted
 * straight into the collector passed with each action. Every action goes through dispatchAction,
 * and every failure goes through handleFailure. Edits to a field clear that field's error flag,
 * and card number edits also detect the card type again. A submit first checks all fields locally.
 * It then either returns input errors or returns a flow that tokenizes the card and calls the
 * repository in a fixed order, ending in a restriction error or a selected-field effect.
 */
package app.payment

import app.checkout.TokenizationService
import app.logging.TelemetryBootstrap
import app.market.model.PaymentProvider
import app.mvi.StateReducer
import app.repository.MarketService
import app.market.model.PaymentMethodCreateTokenization
import app.util.date.isAfterMonth
import app.util.date.reformatDate
import com.garvetor.dmarketmobile.model.PaymentCardType
import com.garvetor.dmarketmobile.model.PaymentMethod
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.isCvvValid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import payment.cardadd.CardAddAction
import payment.cardadd.CardAddEffect
import payment.cardadd.CardAddUpdate
import payment.cardadd.FieldType

class CardPaymentProcessor(
    private val checkoutRepository: TokenizationService,
    private val repository: MarketService,
    private val paymentMethod: PaymentMethod,
    private val paymentType: PaymentType,
) : StateReducer<CardAddAction, Any>() {

    override suspend fun process(
        action: CardAddAction,
        collector: FlowCollector<Any>,
    ): Flow<Any> = dispatchAction(action, collector)

    override suspend fun processError(
        action: CardAddAction,
        collector: FlowCollector<Any>,
        error: Throwable,
    ): Flow<Any> = handleFailure(action, collector, error)

    /**
     * The when is exhaustive over the three actions; a new action type must get a branch here or
     * it will not compile.
     */
    suspend fun dispatchAction(
        action: CardAddAction,
        collector: FlowCollector<Any>,
    ): Flow<Any> = when (action) {
        is CardAddAction.NavigateBack -> emitInitialState(collector)
        is CardAddAction.TextInputChanged -> detectCardType(action)
        is CardAddAction.AddNewCardClick -> validateCardInput(action, collector)
    }

    suspend fun handleFailure(
        action: CardAddAction,
        collector: FlowCollector<Any>,
        error: Throwable,
    ): Flow<Any> {
        // The effect is sent at once, and the returned update turns off the loading flag that the
        // submit flow may have set.
        collector.emit(CardAddEffect.ErrorOccurred)
        return flowOf(CardAddUpdate.UpdateLoading(false))
    }

    /**
     * No updates follow, so an empty flow is returned.
     */
    private suspend fun emitInitialState(collector: FlowCollector<Any>): Flow<Any> {
        collector.emit(CardAddEffect.ShowAddNewCardForm)
        return emptyFlow()
    }

    private suspend fun validateCardInput(
        cardDetails: CardAddAction.AddNewCardClick,
        collector: FlowCollector<Any>,
    ): Flow<Any> {
        collector.emit(CardAddEffect.ValidationStarted)

        // The type is detected from the number first, because the length, Luhn and CVV checks
        // below all use that type's rules.
        val cardTypeValue = PaymentCardType.fromNumber(cardDetails.cardNumber)
        val isHolderNameValid = cardDetails.holderName.isNotEmpty()
        val isCardNumberLengthValid =
            cardTypeValue.isLengthValid(cardDetails.cardNumber)
        val isCardNumberLuhnValid =
            cardTypeValue.isLuhnValid(cardDetails.cardNumber)

        val month: Int?
        val year: Int?
        cardDetails.expiryDate.split("/").let {
            // Example: "07/27" splits to ["07","27"], giving month 7 and a year from reformatDate
            // of "27" from "yy" to "yyyy". A missing slash makes it[1] throw, and a non-number
            // fails toInt; runCatching turns either case into null.
            month = runCatching { it[0].toInt() }.getOrNull()
            year = runCatching { reformatDate(it[1], "yy", "yyyy").toInt() }.getOrNull()
        }

        // An empty string, an unparsed part or a date rejected by isAfterMonth all mark the expiry
        // invalid.
        val isCardExpiryDateValid =
            cardDetails.expiryDate.isNotEmpty() && month != null && year != null && isAfterMonth(
                month, year
            )

        val isCvvValid = cardTypeValue.isCvvValid(cardDetails.cvv)

        // Only the detected type and the validity flags are logged, not the values that were
        // entered.
        TelemetryBootstrap.instance.log(
            "cardType: $cardTypeValue, " +
                    "isHolderNameValid: $isHolderNameValid, " +
                    "isCardNumberValid: $isCardNumberLengthValid, " +
                    "isCardNumberLuhnValid: $isCardNumberLuhnValid, " +
                    "isCardExpiryDateValid: $isCardExpiryDateValid, " +
                    "isCvvValid: $isCvvValid"
        )

        // The repeated null checks on month and year let them be passed as Int to tokenize.
        return if (isHolderNameValid && isCardNumberLengthValid && isCardNumberLuhnValid && isCardExpiryDateValid && month != null && year != null && isCvvValid) {
            // Nothing runs until the returned flow is collected, and loading is switched on before
            // the first network call.
            flow {
                emit(CardAddUpdate.UpdateLoading(true))
                val token = checkoutRepository.tokenize(
                    name = cardDetails.holderName,
                    number = cardDetails.cardNumber,
                    month = month,
                    year = year,
                    cvv = cardDetails.cvv
                )
                // Casting to any other type throws ClassCastException; the tokenizationId read
                // here keys the next three repository calls.
                val paymentItem = repository.getAvatar(paymentMethod.id) as PaymentMethodCreateTokenization
                repository.setFavorite(paymentItem.tokenizationId, cardDetails.isSave)
                var paymentField = repository.createOffer(
                    paymentItem.tokenizationId,
                    token,
                    ""
                ) as PaymentMethodItemFieldValue
                // When createOffer returns a value without additionalProperties, it is fetched
                // again with getProfile, and the rejection check below reads the refetched value.
                if (paymentField.additionalProperties == null) {
                    paymentField = repository.getProfile(paymentItem.tokenizationId) as PaymentMethodItemFieldValue
                }

                // Only CHECKOUT_LIMITED methods are checked against the companion lists; any other
                // type always reaches the selection effect.
                if (paymentMethod.tokenizationType == PaymentProvider.CHECKOUT_LIMITED &&
                    paymentField.isRejected(
                        supportedCardTypes,
                        supportedCountries
                    )
                ) {
                    // Loading is cleared only on this path; on success the field is handed on
                    // through the effect instead.
                    emit(CardAddUpdate.ShowCCRestrictionError(paymentType))
                    emit(CardAddUpdate.UpdateLoading(false))
                } else {
                    collector.emit(CardAddEffect.PaymentFieldSelected(paymentField))
                }
            }
        } else {
            // Each flag is the negation of its check; the number is flagged if either its length
            // or its Luhn check fails.
            flowOf(
                CardAddUpdate.UpdateInputErrors(
                    isHolderNameError = !isHolderNameValid,
                    isCardNumberError = !isCardNumberLengthValid || !isCardNumberLuhnValid,
                    isCardExpiryDateError = !isCardExpiryDateValid,
                    isCvvError = !isCvvValid
                )
            )
        }
    }

    private fun detectCardType(action: CardAddAction.TextInputChanged): Flow<Any> = flow {
        when (action.fieldType) {
            FieldType.HolderName -> emit(CardAddUpdate.UpdateInputErrors(isHolderNameError = false))
            FieldType.ExpiryDate -> emit(CardAddUpdate.UpdateInputErrors(isCardExpiryDateError = false))
            FieldType.Cvv -> emit(CardAddUpdate.UpdateInputErrors(isCvvError = false))
            is FieldType.CardNumber -> {
                // Example: input longer than the detected type's maxLength falls back to UNKNOWN
                // instead of keeping that type.
                val cardType = PaymentCardType.fromNumber(action.fieldType.value).let {
                    if (action.fieldType.value.length <= it.maxLength()) {
                        it
                    } else {
                        null
                    }
                } ?: PaymentCardType.UNKNOWN
                // The CVV error is cleared as well, since CVV validity depends on the card type,
                // which may have just changed.
                emit(
                    CardAddUpdate.UpdateInputErrors(
                        isCardNumberError = false,
                        isCvvError = false
                    )
                )
                emit(CardAddUpdate.UpdatePaymentCardType(cardType))
                TelemetryBootstrap.instance.log("CardType defined: $cardType")
            }
        }
    }

    /**
     * These lists are only read by isRejected for CHECKOUT_LIMITED methods.
     */
    companion object {
        private val supportedCardTypes = listOf(PaymentCardType.VISA)
        private val supportedCountries = listOf("US")
    }
}

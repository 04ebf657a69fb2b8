/*
 * Holds a snapshot of everything the payment-method screen draws: country, balance, the amount
 * input, a field picker, fee, continue button, error and anti-fraud states, a gift card panel and
 * Google Pay button options. Nested types describe sub-parts. Input fields carry hint, prefix and
 * numeric flags, the picker takes a new-card, saved-card or spinner form, and the gift card panel
 * is one of two fixed text sets.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentmethod

import com.google.android.gms.wallet.button.ButtonOptions
import app.mvi2.ViewState
import app.market.model.PaymentFieldType
import resources.Strings
import app.filter.label.TextState

/**
 * Equality covers every constructor property, so an unchanged copy compares equal to the previous
 * state.
 */
data class PaymentMethodViewState(
    val titleRes: Int?,
    val paymentCountry: String,
    val balance: String,
    val isLoading: Boolean,
    val titleTextState: TextState,
    val headerMessage: TextState?,
    val depositNoteVisible: Boolean,
    val withdrawalText: TextState?,
    val withdrawalLabel: String?,
    val amountVisible: Boolean,
    val amountHint: TextState,
    val amountPrefix: String,
    val amountError: TextState?,
    val fieldPickerState: FieldPickerState,
    val fieldValueData: FieldValueData,
    val fieldValueDataList: List<FieldValueData>,
    val feeTextState: TextState,
    val continueButtonText: TextState?,
    val continueButtonBackground: Int,
    val bottomTitle: TextState?,
    val errorMessageRes: Int?,
    val errorTryAgainVisible: Boolean,
    val antiFraudError: AntiFraudError?,
    val greenChannelMessage: TextState?,
    val isChangePaymentMethodButtonVisible: Boolean,
    val giftCardState: GiftCardViewState?,
    val usaQuizVisible: Boolean,
    val notUsaVisible: Boolean,
    val isNotUSPersonClarificationErrorEnabled: Boolean,
    val standWithUkraineVisible: Boolean,
    val payButtonRequest: ButtonOptions?,
) : ViewState {

    /**
     * fieldType, hintRes and errorRes may be null, while prefix and isNumeric always carry a
     * value.
     */
    data class FieldValueData(
        val fieldType: PaymentFieldType?,
        val hintRes: Int?,
        val prefix: String,
        val isNumeric: Boolean,
        val errorRes: Int?,
    )

    enum class FieldValueLayoutType {
        ADD, CARD, WALLET, PAYMENT_METHOD
    }

    /**
     * Not sealed, so a when over it needs an else branch. NewCard is a singleton with no data, and
     * Card pairs a number string with a drawable resource id.
     */
    interface FieldPickerState {
        data object NewCard : FieldPickerState

        data class Card(
            val number: String,
            val iconDrawableRes: Int,
        ) : FieldPickerState

        /**
         * Every property is nullable, so a spinner can be described with no items, layout type or
         * selection.
         */
        data class FieldPickerSpinner(
            val unselectedRes: Int?,
            val layoutType: FieldValueLayoutType?,
            val items: List<TextState>?,
            val selectedIndex: Int?,
            val errorRes: Int?,
        ) : FieldPickerState
    }

    /**
     * Amounts arrive as ready-made strings, while the restriction period is split into separate
     * day and hour counts.
     */
    data class AntiFraudError(
        val errorMessageResourceId: Int,
        val maximumDepositAmountText: String,
        val availableDepositAmountText: String,
        val restrictionDays: Int,
        val restrictionHours: Int,
    )

    /**
     * Each subclass fixes all five texts from Strings entries. They are plain classes with
     * identity equality, so two fresh instances of the same state are unequal and make the
     * enclosing view state unequal too.
     */
    sealed class GiftCardViewState(
        val titleTextState: TextState,
        val subtitleTextState: TextState,
        val buttonTextState: TextState,
        val noteTextState: TextState,
        val footerTextState: TextState,
    ) {
        class GiftCardInitialState : GiftCardViewState(
            titleTextState = TextState.StringRes(Strings.giftCardTitle),
            subtitleTextState = TextState.StringRes(Strings.giftCardSubtitle),
            buttonTextState = TextState.StringRes(Strings.giftCardButton),
            noteTextState = TextState.StringRes(Strings.giftCardNote),
            footerTextState = TextState.StringRes(Strings.giftCardFooter),
        )

        class GiftCardAlternateState : GiftCardViewState(
            titleTextState = TextState.StringRes(Strings.giftCardAlternateTitle),
            subtitleTextState = TextState.StringRes(Strings.giftCardAlternateSubtitle),
            buttonTextState = TextState.StringRes(Strings.giftCardAlternateButton),
            noteTextState = TextState.StringRes(Strings.giftCardAlternateNote),
            footerTextState = TextState.StringRes(Strings.giftCardAlternateFooter),
        )
    }
}

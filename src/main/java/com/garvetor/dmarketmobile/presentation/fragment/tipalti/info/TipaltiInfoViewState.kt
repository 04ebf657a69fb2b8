/*
 * Holds the immutable state of the Tipalti info screen: a progress flag, which of two screen
 * variants applies, timeout-info visibility, the action bar texts and an optional text bundle for
 * each variant. Because these are data classes, equality compares every field, so a renderer can
 * compare old and new states part by part.
 */
package com.garvetor.dmarketmobile.presentation.fragment.tipalti.info

import app.mvi2.ViewState
import app.filter.label.TextState

data class TipaltiInfoViewState(
    val isProgressEnabled: Boolean,
    val screenState: ScreenState,
    val isTimeoutInfoViewVisible: Boolean,
    val actionBarState: ActionBarState,
    val tokenizedScreenState: TokenizedScreenState?,
    val notTokenizedScreenState: NotTokenizedScreenState?,
) : ViewState {
    enum class ScreenState {
        HAS_TOKENIZED_PAYMENT_METHOD,
        NO_TOKENIZED_PAYMENT_METHOD,
    }

    data class ActionBarState(
        val actionBarViewTitleResourceId: Int,
        val paymentCountry: String,
        val balance: String,
    )

    /**
     * The unavailable-message and proceed-button texts are nullable, so a renderer must handle
     * their absence.
     */
    data class TokenizedScreenState(
        val messageTextState: TextState,
        val messageNotAvailableTextState: TextState?,
        val proceedButtonTextState: TextState?,
        val changePaymentMethodButtonTextState: TextState,
    )

    data class NotTokenizedScreenState(
        val messageTextState: TextState,
        val completeStepMessageStateTextState: TextState,
    )
}

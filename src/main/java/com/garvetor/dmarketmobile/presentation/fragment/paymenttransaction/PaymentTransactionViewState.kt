/*
 * Immutable snapshot of a payment transaction screen. screenState picks which of four content
 * views is visible, and each nested data class holds the content for one of those views plus the
 * action bar. Being data classes, states compare by value, so a renderer can tell which parts
 * changed between two snapshots.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymenttransaction

import app.mvi2.ViewState
import app.filter.label.TextState

data class PaymentTransactionViewState(
    val screenState: ScreenState,
    val actionBarViewState: ActionBarViewState,
    val progressViewState: ProgressViewState,
    val timerViewState: TimerViewState,
    val messageViewState: MessageViewState,
    val qrCodeMessageViewState: QrCodeMessageViewState,
) : ViewState {

    enum class ScreenState {
        TIMER, MESSAGE, QR_CODE, PROGRESS;

        /**
         * Mirrors the ordinal, so reordering the constants changes every index: TIMER is 0 and
         * PROGRESS is 3 as declared.
         */
        val index: Int = ordinal
    }

    data class ActionBarViewState(
        val actionBarTitleResourceId: Int,
        val paymentCountry: String,
        val balance: String,
    )

    data class ProgressViewState(
        val messageResId: Int?,
    )

    data class TimerViewState(
        val timerValue: String?,
        val messageResourceId: Int?,
        val isReopenButtonShown: Boolean,
    )

    data class MessageViewState(
        val messageResourceId: Int?,
    )

    data class QrCodeMessageViewState(
        val titleTextState: TextState,
        val messageTextState: TextState,
        val qrCodeImageUrl: String,
    )
}

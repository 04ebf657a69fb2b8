/*
 * Immutable snapshot of the buy screen's state (balance, step progress, loading flags, list
 * elements, summary texts and buttons) that implements ViewState. ButtonsState keeps raw flags and
 * computes its Google Pay visibility in getters, so those values are recalculated on each read
 * from googlePayButtonOptions, isPayButtonVisible and refillButtonState.isVisible.
 */
package com.garvetor.dmarketmobile.presentation.fragment.buy

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.google.android.gms.wallet.button.ButtonOptions
import app.mvi2.ViewState
import app.filter.label.TextState
import app.ui.textview.TextViewState

data class BuyViewState(
    val isBackButtonVisible: Boolean,
    val balance: String,
    val stepsViewState: StepsViewState?,
    val isLoadingShown: Boolean,
    val isLoadingOpaque: Boolean,
    val elementList: List<Any>,
    val buttonsState: ButtonsState,
    @StringRes val warningLabelMessageStringRes: Int?,
    val buyInfoContentIndex: Int,
    val collapsedBuyInfoTitleTextViewState: TextViewState,
    val collapsedBuyInfoPriceTextViewState: TextViewState,
    val itemsCountTextState: TextState,
    val globalTotalPriceTextState: TextState?,
    val priceTotalTextState: TextState,
    val highestDiscountTextState: TextState?,
    val totalTitleTextState: TextState,
    val totalValueTextState: TextState,
    val messageTextState: TextState?,
) : ViewState {

    data class StepsViewState(
        val titlesResId: Int,
        val completedStepsCount: Int,
    )

    data class ButtonState(
        val isVisible: Boolean,
        @ColorRes val backgroundColorRes: Int,
        @ColorRes val rippleColorRes: Int,
        val titleTextState: TextState,
    )
    data class ButtonsState(
        val refillButtonState: ButtonState,
        val isPayButtonVisible: Boolean,
        val isProgressButtonVisible: Boolean,
        val isCloseButtonVisible: Boolean,
        val isGoToMyItemsButtonVisible: Boolean,
        val isProceedToTransactionsButtonVisible: Boolean,
        val googlePayFeesTextState: TextState?,
        val googlePayMiniMirandaTextState: TextState?,
        val googlePayButtonOptions: ButtonOptions?
    ) {
        /**
         * True in two cases: options are present, pay is hidden and refill is shown, or pay is
         * shown and refill is hidden, which ignores options. It never overlaps
         * isPayWithGooglePayVisible, which needs pay and refill both shown.
         */
        val isGooglePayFallbackVisible: Boolean
            get() = (googlePayButtonOptions != null && !isPayButtonVisible && refillButtonState.isVisible)
                    || (isPayButtonVisible && !refillButtonState.isVisible)

        /**
         * All three inputs must hold. For example, null options with pay and refill shown gives
         * false here and false for the fallback, so neither Google Pay path applies.
         */
        val isPayWithGooglePayVisible: Boolean
            get() {
                return googlePayButtonOptions != null &&
                        isPayButtonVisible &&
                        refillButtonState.isVisible
            }

        /**
         * Needs its text non-null and one of the two Google Pay paths true, so text that is
         * present still reads as hidden when both paths are false.
         */
        val isGooglePayFeesVisible: Boolean
            get() = googlePayFeesTextState != null && (isPayWithGooglePayVisible || isGooglePayFallbackVisible)

        /**
         * Uses the same rule as the fees text, applied to the mini Miranda text.
         */
        val isGooglePayMiniMirandaVisible: Boolean
            get() = googlePayMiniMirandaTextState != null && (isPayWithGooglePayVisible || isGooglePayFallbackVisible)
    }

    companion object
}

/*
 * Holds the immutable state of the USD action screen: message resource ids, country, balance,
 * loading flag, KYC status texts, an optional label id, a nullable method list and
 * deposit/withdraw flags. Element describes one method row drawn by UsdActionAdapter, whose diff
 * callback compares rows with data-class equality.
 */
package com.garvetor.dmarketmobile.presentation.fragment.usdaction

import app.filter.label.TextState
import app.mvi2.ViewState
import app.resources3.ResourceIds2

data class UsdActionViewState(
    val emptyMethodListTextResourceId: Int,
    val errorMethodListTextResourceId: Int,
    val paymentCountry: String,
    val balance: String,
    val isLoadingShown: Boolean,
    val kycIdentityStatusTextViewState: TextState,
    val kycAddressStatusTextViewState: TextState,
    val selectLabelResourceId: Int?,
    val elementList: List<Element>?,
    val isDepositAvailable: Boolean,
    val isWithdraw: Boolean,
) : ViewState {
    data class Element(
        val id: String,
        val roundedImageUrl: String?,
        val title: String,
        val maximalTxAmountTextState: TextState,
        val feeTextState: TextState,
        val isGreenChannelShown: Boolean,
        val isPassportControlShown: Boolean,
        val isAddressVerificationShown: Boolean,
        val isTemporaryUnavailable: Boolean,
    ) {
        /**
         * Declared in the body, so it is built once at construction and left out of equals,
         * hashCode and copy; it fills the template with the maximal amount first, then the fee.
         */
        val combinedTextState = TextState.StringResTemplate(
            value = ResourceIds2.usd_action_method_info,
            arguments = arrayOf(maximalTxAmountTextState, feeTextState),
        )
    }
}

/*
 * Screen state that PaymentCardAuthorizeViewModel starts with an empty country and balance, then
 * replaces through copy as data arrives.
 */
package app.payment3

import androidx.annotation.StringRes
import app.mvi2.ViewState

internal data class PaymentCardAuthorizeViewState(
    @StringRes val actionBarViewTitleResourceId: Int,
    val paymentCountry: String,
    val balance: String,
    @StringRes val proceedButtonResourceId: Int,
    val isLoadingShown: Boolean,
) : ViewState

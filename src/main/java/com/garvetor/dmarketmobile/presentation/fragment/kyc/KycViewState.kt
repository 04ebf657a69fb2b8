/*
 * Holds the screen state for the KYC screen. This covers the action bar title, the proceed and
 * cancel button labels, the payment country and balance texts, and one of two content shapes. The
 * title and button labels are nullable string resources.
 */
package com.garvetor.dmarketmobile.presentation.fragment.kyc

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.mvi2.ViewState

data class KycViewState(
    @StringRes val actionBarTitle: Int?,
    val kycContentViewState: KycContentViewState,
    @StringRes val proceedButtonStringResId: Int?,
    @StringRes val cancelButtonStringResId: Int?,
    val paymentCountry: String,
    val balance: String
) : ViewState {
    /**
     * The content is either only a layout resource id, or a default block whose icon, title,
     * subtitle and explanation resources may each be null.
     */
    sealed interface KycContentViewState {
        data class KycContentViewStateNewOnboarding(@LayoutRes val layoutResId: Int) : KycContentViewState
        data class KycContentViewStateDefault(
            @DrawableRes val titleIconResId: Int?,
            @StringRes val titleStringResId: Int?,
            @StringRes val subtitleStringResId: Int?,
            @StringRes val explanationStringResId: Int?,
        ) : KycContentViewState
    }
}

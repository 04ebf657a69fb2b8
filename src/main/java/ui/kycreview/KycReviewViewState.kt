/*
 * Immutable state of the KYC review screen. paymentCountry and balance are preformatted strings
 * that stay empty until they are filled in.
 */
package ui.kycreview

import androidx.annotation.DrawableRes
import app.mvi2.ViewState
import app.filter.label.TextState

@Suppress("LongParameterList")
data class KycReviewViewState(
    @DrawableRes val iconDrawableRes: Int,
    val titleTextState: TextState,
    val explanationTextState: TextState,
    val paymentCountry: String,
    val balance: String,
) : ViewState

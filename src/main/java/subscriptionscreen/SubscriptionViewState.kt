/*
 * Holds the immutable state of the subscription screen. The view model fills every field once, and
 * later copies the state only to toggle isLoadingShown.
 */
package subscriptionscreen

import androidx.annotation.DrawableRes
import app.mvi2.ViewState
import app.filter.label.TextState as UiText

data class SubscriptionViewState(
    val actionBarTitleTextState: UiText,
    @DrawableRes val priceCurrency: Int?,
    val discountPrice: String,
    val price: String?,
    val dayCount: UiText,
    val bonusTurnover: UiText,
    val cashbackPercent: UiText,
    val isLoadingShown: Boolean
) : ViewState

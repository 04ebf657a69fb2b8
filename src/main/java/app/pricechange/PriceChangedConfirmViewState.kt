package app.pricechange

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.mvi2.ViewState

/**
 * State for the [PriceChangedConfirmFragment] screen.
 */
data class PriceChangedConfirmViewState(
    @ColorRes val accentColorId: Int,
    @StringRes val messageTextResId: Int,
    @StringRes val oldPriceTitleResId: Int,
    @StringRes val newPriceTitleResId: Int,
    @DrawableRes val valueStartDrawableResId: Int,
    val oldPriceValue: String,
    val newPriceValue: String,
) : ViewState

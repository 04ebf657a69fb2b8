/*
 * Turns the screen type, currency and two cent amounts into one fixed view state at construction
 * and maps the two user actions to events. INSTANT_SELL picks the sell colour, titles and icon,
 * and EXCHANGE picks the buy ones. Both branches format the prices through
 * currencyType.formatValueWithSign. The state is not changed after init, so later changes reach
 * the fragment only through events.
 */
package app.pricechange

import app.mvi2.BaseViewModel
import app.resources3.ColorResources
import app.resources3.DrawableRes
import app.resources3.ResourceIds2
import com.garvetor.dmarketmobile.model.currency.CurrencyType

/**
 * ViewModel for the [PriceChangedConfirmFragment] screen.
 */
class PriceChangedConfirmViewModel(
    screenType: ScreenType,
    currencyType: CurrencyType,
    oldPriceUsdCent: Long,
    newPriceUsdCent: Long,
) : BaseViewModel<PriceChangedConfirmViewState, PriceChangedConfirmEvent>() {

    init {
        // The when is used as an expression, so it must stay exhaustive over ScreenType, and
        // adding an enum value without a branch fails to compile.
        stateHolder.value = when (screenType) {
            ScreenType.INSTANT_SELL -> {
                PriceChangedConfirmViewState(
                    accentColorId = ColorResources.colorSellChangePrice,
                    messageTextResId = ResourceIds2.stringChangePriceTextPlaceHolder,
                    oldPriceTitleResId = ResourceIds2.stringSellChangePriceOldCurrency,
                    newPriceTitleResId = ResourceIds2.stringSellChangePriceNewCurrency,
                    valueStartDrawableResId = DrawableRes.iconSellCurrency,
                    oldPriceValue = currencyType.formatValueWithSign(oldPriceUsdCent),
                    newPriceValue = currencyType.formatValueWithSign(newPriceUsdCent),
                )
            }

            ScreenType.EXCHANGE -> {
                PriceChangedConfirmViewState(
                    accentColorId = ColorResources.colorBuyChangePrice,
                    messageTextResId = ResourceIds2.stringChangePriceTextPlaceHolder,
                    oldPriceTitleResId = ResourceIds2.stringBuyChangePriceOldCurrency,
                    newPriceTitleResId = ResourceIds2.stringBuyChangePriceNewCurrency,
                    valueStartDrawableResId = DrawableRes.iconBuyCurrency,
                    oldPriceValue = currencyType.formatValueWithSign(oldPriceUsdCent),
                    newPriceValue = currencyType.formatValueWithSign(newPriceUsdCent),
                )
            }
        }
    }

    /**
     * Confirms the price change: notifies the navigator and dismisses the dialog.
     */
    fun onConfirm() {
        // CacheResultFailure is set before DismissEvent so that the navigator's onActionClicked is
        // posted ahead of the sheet closing.
        eventHolder.value = CacheResultFailure
        eventHolder.value = DismissEvent
    }

    /**
     * Dismisses the dialog.
     */
    fun onDismiss() {
        // Cancel emits only DismissEvent, so the navigator callback is never triggered from here.
        eventHolder.value = DismissEvent
    }
}

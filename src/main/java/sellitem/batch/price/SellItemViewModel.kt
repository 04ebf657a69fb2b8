/*
 * Parses the typed price into minor units of the current currency, then either sets a warning in
 * state or emits the amount followed by a close.
 */
package sellitem.batch.price

import app.mvi2.BaseViewModel
import app.resources3.StringIds
import app.filter.label.TextState

import com.garvetor.dmarketmobile.model.currency.CurrencyType

class SellItemViewModel : BaseViewModel<SellItemsBatchOnePriceViewState, AsyncHandler>() {

    init {
        mutableState().value =
            SellItemsBatchOnePriceViewState()
    }

    fun submitAmount(amountString: String) {
        val amount =
            CurrencyType.factory.current().parseToMinorUnits(amountString)
        // Amounts below two minor units are rejected with a warning
        if (amount < 2L) {
            val state = mutableState()
            // The warning is skipped if no state exists; the init block sets one first.
            state.value?.let {
                state.value = it.copy(
                    warningTextState = TextState.StringRes(
                        StringIds.min_price_warning
                    )
                )
            }
        } else {
            mutableEvent().value =
                AmountEvent(amount)
            // CloseEvent follows AmountEvent so the fragment passes the price on before dismissing
            // itself.
            mutableEvent().value =
                CloseEvent
        }
    }
}

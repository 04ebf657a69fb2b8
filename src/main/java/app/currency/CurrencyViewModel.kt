/*
 * Holds the loaded currencies and the chosen one, and maps them to rows in a CurrencyViewState.
 * Loading starts at construction. Each load result or selection republishes the full list, and a
 * selection is then saved, with a CloseEvent sent from the save's success callback.
 */
package app.currency

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import com.garvetor.dmarketmobile.R
import app.payment2.CurrencyUseCase
import app.currency4.CurrencyType2 as CurrencyType
import app.mvi2.BaseViewModel
import app.filter.label.TextState

class CurrencyViewModel(
    private val interactor: CurrencyUseCase
) : BaseViewModel<CurrencyViewState, CurrencyEvent>() {

    private val items = mutableListOf<CurrencyType>()
    /**
     * Holds the default until the load result replaces it.
     */
    private var selectedCurrency: CurrencyType = CurrencyType.getDefault()

    init {
        interactor.loadCurrencies(
            scope = viewModelScope,
            asyncHandler = ResultHandler(
                { result ->
                    val (currencies, currentCurrency) = result as Pair<List<CurrencyType>, CurrencyType>
                    items.clear()
                    items.addAll(currencies)
                    selectedCurrency = currentCurrency
                    publishState()
                },
                null,
            ),
        )
    }

    private fun toElement(currency: CurrencyType): CurrencyViewState.Element {
        val title = TextState.StringResTemplate(
            R.string.currency_v3_label,
            arrayOf<TextState>(
                TextState.CharSequenceText(currency.symbol),
                TextState.CharSequenceText(currency.code)
            )
        )
        return CurrencyViewState.Element(
            id = currency.code,
            titleTextState = title,
            isSelected = currency === selectedCurrency
        )
    }

    private fun publishState() {
        val elements = items.map { toElement(it) }
        stateLiveData().setValue(CurrencyViewState(elements))
    }

    fun selectCurrency(code: String) {
        // An unknown code keeps the previous selection, which is still republished and saved.
        selectedCurrency = items.firstOrNull { it.code == code } ?: selectedCurrency
        publishState()

        interactor.saveCurrency(
            scope = viewModelScope,
            currency = selectedCurrency,
            launchHandler = UnitCallbacks({
                eventLiveData().setValue(CloseEvent())
            }, null)
        )
    }
}

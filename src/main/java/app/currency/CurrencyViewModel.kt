package app.currency

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import com.garvetor.dmarketmobile.R
import app.payment2.CurrencyUseCase
import model.CurrencyType
import app.mvi2.BaseViewModel
import app.filter.label.TextState

class CurrencyViewModel(
    private val interactor: CurrencyUseCase
) : BaseViewModel<CurrencyEvent, CurrencyViewState>() {

    private val items = mutableListOf<CurrencyType>()
    private var selectedCurrency: CurrencyType = CurrencyType.default()

    init {
        interactor.loadCurrencies(
            scope = viewModelScope,
            resultHandler = ResultHandler(
                { (currencies, currentCurrency) ->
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
        val title = TextState.ResourceText(
            R.string.currency_v3_label,
            arrayOf<TextState>(
                TextState.CharSequenceText(currency.sign),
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
        // An unknown code keeps the previous selection, which is still published and saved.
        selectedCurrency = items.firstOrNull { it.code == code } ?: selectedCurrency
        publishState()

        interactor.saveCurrency(
            scope = viewModelScope,
            currencyType = selectedCurrency,
            unitCallbacks = UnitCallbacks.from {
                // The dialog closes only after the save reports success.
                eventLiveData().setValue(CloseEvent())
            }
        )
    }
}

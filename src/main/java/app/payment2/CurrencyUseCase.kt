/*
 * Reads and changes the selected currency through CurrencyRateManager, running every manager call
 * on the background dispatcher. loadCurrencies produces a Pair of all available currencies and the
 * selected one, and saveCurrency stores a chosen currency. Both hand a coroutine-building block
 * and the caller's handler to CoroutineLaunchers and return its Job.
 */
package app.payment2

import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.currency3.CurrencyRateManager
import app.currency4.CurrencyType2
import app.util.CoroutineLaunchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class CurrencyUseCase(
    private val dispatchers: CoroutineDispatchers,
    private val currencyConverterManager: CurrencyRateManager
) {

    private fun asyncLoadCurrencies(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            val allAvailable = currencyConverterManager.getAvailableCurrencies()
            val selected = currencyConverterManager.getSelectedCurrency()
            // Both reads run in sequence in one coroutine, and the Pair returns them as a single
            // value.
            allAvailable to selected
        }

    private fun launchSaveCurrency(
        currency: CurrencyType2,
        scope: CoroutineScope
    ) = scope.launch(dispatchers.background) {
            // Only the currency's code is passed to the manager, not the whole object.
            currencyConverterManager.selectCurrency(currency.code)
        }

    fun loadCurrencies(
        scope: CoroutineScope,
        asyncHandler: AsyncHandler
    ): Job = CoroutineLaunchers.asyncWithHandler(
            scope = scope,
            asyncBlock = { coroutineScope -> asyncLoadCurrencies(coroutineScope) },
            asyncHandler = asyncHandler
        )

    fun saveCurrency(
        scope: CoroutineScope,
        currency: CurrencyType2,
        launchHandler: UnitCallbacks
    ): Job = CoroutineLaunchers.launchWithHandler(
            scope = scope,
            blockProvider = { coroutineScope -> launchSaveCurrency(currency, coroutineScope) },
            launchHandler = launchHandler
        )
}

/*
 * Keeps an in-memory table of exchange rates from the repository and publishes the selected
 * currency's rate through rateFlow. Construction launches a load on the network dispatcher and
 * then emits the current rate. Every public query first suspends in waitForRefresh, which uses a
 * mutex so that concurrent callers share one fetch. The chosen code is kept in key-value storage,
 * and selectCurrency saves it and emits the new rate.
 */
package app.currency3

import app.coroutines.CoroutineDispatchers
import app.currency4.ConvertibleCurrency
import app.currency4.CurrencyType2
import app.repository.CurrencyRatesRepository
import app.scope.AppCoroutineScope
import app.storage.KeyValueStorage
import java.math.BigDecimal
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CurrencyRateManager(
   private val applicationScope: AppCoroutineScope,
   private val dispatchers: CoroutineDispatchers,
   private val currencyRepository: CurrencyRatesRepository,
   private val keyValueStorage: KeyValueStorage,
) {
   /**
    * Handle of the running fetch, which waitForRefresh joins so that rates are filled before it
    * returns.
    */
   private var refreshJob: Job? = null
   private val refreshMutex = Mutex()

   /**
    * Starts at the default rate, so collectors get a value before the first fetch finishes.
    */
   private val mutableRateFlow = MutableStateFlow(defaultRate)
   val rateFlow: Flow<ConvertibleCurrency> = mutableRateFlow

   /**
    * An empty map means the rates are not loaded yet, and waitForRefresh treats that as the signal
    * to fetch.
    */
   private var rates: Map<String, BigDecimal> = mapOf()

   init {
      applicationScope.launch(dispatchers.network) {
         waitForRefresh()
         mutableRateFlow.emit(getCurrentRate())
      }
   }

   // Makes sure the rates are loaded, starting a refresh if none are available yet.
   private suspend fun waitForRefresh() {
      // Once any rate is present, this returns without taking the lock.
      if (rates.isNotEmpty()) {
         return
      }
      refreshMutex.withLock {
         refreshJob?.join()
         // Checked again under the lock, so a caller that waited behind another fetch finds rates
         // filled and skips a second fetch.
         if (rates.isEmpty()) {
            refreshRates()
            refreshJob?.join()
         }
      }
   }

   private fun refreshRates() {
      refreshJob?.cancel()
      refreshJob =
         applicationScope.launch(dispatchers.network) {
            // The default currency is always available with its own rate.
            rates = currencyRepository.fetchCurrencyRates().toMutableMap().apply {
               this[defaultRate.type.code] = defaultRate.exchangeRate
            }
         }
   }

   suspend fun getAvailableCurrencies(): List<CurrencyType2> {
      waitForRefresh()
      // Keeps enum order and drops currencies with no fetched rate.
      return CurrencyType2.entries.filter { rates[it.code] != null }
   }

   suspend fun getCurrentRate(): ConvertibleCurrency {
      waitForRefresh()
      val currency = getSelectedCurrency()
      return try {
         // If the stored currency has no rate, !! throws and the catch returns the default rate.
         ConvertibleCurrency(currency, rates[currency.code]!!)
      } catch (e: Throwable) {
         defaultRate
      }
   }

   suspend fun getSelectedCurrency(): CurrencyType2 {
      // A null from storage or from fromCode falls back to the default currency.
      return keyValueStorage.loadString(CURRENT_CURRENCY_CODE, defaultRate.type.code)
         ?.let { CurrencyType2.fromCode(it) }
         ?: defaultRate.type
   }

   suspend fun selectCurrency(code: String) {
      val currentCurrency = getSelectedCurrency()
      val selectedCurrency = CurrencyType2.fromCode(code)

      if (currentCurrency == selectedCurrency) {
         return
      }

      waitForRefresh()
      val rate = rates[selectedCurrency!!.code]

      // A currency missing from the fetched table is ignored, which leaves both the stored choice
      // and the flow unchanged.
      if (rate == null) {
         return
      }

      keyValueStorage.putStringAsync(CURRENT_CURRENCY_CODE, selectedCurrency.code)
      mutableRateFlow.emit(ConvertibleCurrency(selectedCurrency, rate))
   }

   companion object {
      private val defaultRate = ConvertibleCurrency.DEFAULT

      private const val CURRENT_CURRENCY_CODE = "current_currency_code"
   }
}

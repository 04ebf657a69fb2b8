/*
 * Links payment screens to their data sources by running coroutines in a scope the caller passes
 * in. One call fetches payment limits on the background dispatcher through asyncWithHandler. Two
 * observers collect flows on the scope's own dispatcher and push each value to a callback, and
 * this continues until the scope is cancelled.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

class PaymentFlowController(
  private val dispatchers: CoroutineDispatchers,
  private val paymentCountryManager: PaymentCountryManager,
  private val userManager: UserRepository,
  private val repository: MarketService,
) {
  /**
   * Despite its name, it fetches the payment limits for this type and country.
   */
  fun loadPaymentCountry(
    paymentType: PaymentType,
    paymentCountry: PaymentCountry,
    scope: CoroutineScope,
    asyncHandler: ResultHandler,
  ) = scope.asyncWithHandler(
    deferredFunction = {
      async(dispatchers.background) {
        // The currency is fixed here, so limits are always requested in USD whatever the country.
        repository.getPaymentLimits(
          paymentType,
          paymentCountry,
          CurrencyType.USD,
        )
      }
    },
    asyncHandler = asyncHandler,
  )

  fun observePaymentCountries(
    scope: CoroutineScope,
    observer: (PaymentCountry?) -> Unit,
  ) {
    scope.launch {
      // The collection has no handler, and each emitted value, including null, reaches observer
      // unchanged.
      paymentCountryManager.countryPairFlow.collect { country ->
        observer(country)
      }
    }
  }

  fun observePaymentData(
    scope: CoroutineScope,
    observer: (UserBalance?) -> Unit,
  ) {
    scope.launch {
      userManager.observeUserUpdates().collect { userData ->
        if (userData != null) {
          observer(userData)
        }
      }
    }
  }
}

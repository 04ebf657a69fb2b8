/*
 * Adapts user, country and deposit-availability streams, plus two one-shot lookups, to the
 * PaymentOptionsRepository contract. Each refresh method launches a coroutine in the caller's
 * scope. That coroutine collects one flow and forwards its emissions to the observer, so
 * collection lasts until the scope is cancelled. The two load methods run a lookup with async on
 * the storage dispatcher, wrap it in asyncWithHandler with the caller's ResultHandler, and return
 * the Job.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.market.model.AuthState
import app.market.model.User2
import app.market.model.UserBalance
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.PaymentType
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager
import app.deposit.DepositAvailabilityManager

class PaymentFlowRepository(
    private val refreshInterval: Long,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val paymentCountryManager: PaymentCountryManager,
    private val depositAvailabilityManager: DepositAvailabilityManager
) : PaymentOptionsRepository {

    /**
     * Each call starts a separate collector, so calling it twice on a live scope delivers every
     * non-null user update twice.
     */
    override fun refreshOptions(scope: CoroutineScope, observer: (UserBalance) -> Unit) {
        scope.launch {
            userManager.observeUserUpdates()
                .collect {
                    // Null updates are skipped
                    if (it != null) {
                        observer.invoke(it)
                    }
                }
        }
    }

    override fun refreshLimits(scope: CoroutineScope, observer: (User2?) -> Unit) {
        scope.launch {
            userManager.observeKycState()
                .collect { observer.invoke(it) }
        }
    }

    /**
     * Unlike refreshOptions, this forwards every emitted country pair unfiltered, including null.
     */
    override fun refreshFees(scope: CoroutineScope, observer: (PaymentCountry?) -> Unit) {
        scope.launch {
            paymentCountryManager.countryPairFlow
                .collect { observer.invoke(it) }
        }
    }

    /**
     * Returns the constructor's refreshInterval unchanged; nothing in this class schedules
     * anything by it.
     */
    override fun getOptionsTimeout(): Long = refreshInterval

    override fun loadPaymentOption(
        paymentType: PaymentType,
        paymentCountry: PaymentCountry,
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job {
        return scope.asyncWithHandler({
            asyncDepositCheck(paymentType, paymentCountry)
        }, asyncHandler)
    }

    private fun CoroutineScope.asyncDepositCheck(
        paymentType: PaymentType,
        paymentCountry: PaymentCountry
    ) = async(dispatchers.storage) {
        // Limits are always requested in USD, whatever country is passed in.
        repository.getPaymentLimits(paymentType, paymentCountry, CurrencyType.USD)
    }

    override fun refreshCountries(scope: CoroutineScope, observer: (Boolean) -> Unit) {
        scope.launch {
            // The observer receives the deposit-availability flag as each value arrives.
            depositAvailabilityManager.observeDepositAvailability()
                .collect {
                    observer(it)
                }
        }
    }

    override fun refreshTypes(scope: CoroutineScope, observer: (AuthState) -> Unit) {
        scope.launch {
            // Every login-state emission reaches the observer unchanged.
            userManager.observeLoginState()
                .collect {
                    observer(it)
                }
        }
    }

    override fun loadPaymentSummary(scope: CoroutineScope, kycRequired: Boolean, asyncHandler: ResultHandler): Job {
        return scope.asyncWithHandler({
            asyncUserDepositCheck(kycRequired)
        }, asyncHandler)
    }

    private fun CoroutineScope.asyncUserDepositCheck(
        kycRequired: Boolean
    ) = async(dispatchers.storage) {
        // kycRequired is passed straight through to getKycState, off the caller's dispatcher.
        userManager.getKycState(kycRequired)
    }
}

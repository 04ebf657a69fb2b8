/*
 * Keeps a catalogue of payment countries loaded from the market service, tracks the user's
 * selected country and state as a pair of codes, and publishes the matching objects through two
 * state flows. Each public call first runs ensureInitialized, which starts a background load when
 * none is running and the catalogue is empty, then waits for that load. Assigning countryPair
 * launches a coroutine that, under a mutex, turns the codes into objects and emits them to both
 * flows. Login states collected from the user repository are written to userState, whose observer
 * clears, reloads or resolves the country.
 */
package paymentcountry2

import android.content.res.Resources

import androidx.core.os.ConfigurationCompat

import kotlinx.coroutines.SupervisorJob
import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryBootstrap
import app.market.model.AuthState
import app.market.model.AuthState.LoggedOut
import app.market.model.PaymentState
import app.repository.MarketService
import app.scope.AppCoroutineScope
import app.user.UserRepository

import com.garvetor.dmarketmobile.model.PaymentCountry

import java.util.Locale

import kotlin.properties.Delegates

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PaymentCountryRepository(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val userManager: UserRepository,
    private val repository: MarketService
) : PaymentCountryManager {
    /**
     * Keyed by two-letter code, so listing the values gives them in code order. Only startLoading
     * fills it, and an empty map means the catalogue is not loaded.
     */
    private val paymentCountryMap = sortedMapOf<String, PaymentCountry>()

    private var loadJob: Job? = null

    /**
     * Held for the whole of one emission, so the two flows always get values from the same change.
     */
    private val emitMutex = Mutex()

    private val countryPairState = MutableStateFlow<PaymentCountry?>(null)

    private val userStateState = MutableStateFlow<Pair<PaymentCountry?, PaymentState?>>(null to null)

    private suspend fun ensureInitialized() {
        synchronized(this) {
            // A load that finished and filled the map is not repeated. A load that left the map
            // empty is retried on the next call.
            if ((loadJob == null || loadJob?.isActive == false)
                && paymentCountryMap.isEmpty()
            ) {
                startLoading()
            }
        }
        // Joined outside synchronized, because a suspension point is not allowed inside a
        // synchronized block.
        loadJob?.join()
    }

    override suspend fun selectPaymentCountry(paymentCountry: PaymentCountry, paymentState: PaymentState?) {
        TelemetryBootstrap.log("paymentCountry = %s, paymentState = %s", paymentCountry, paymentState)
        ensureInitialized()
        userManager.setCountry(paymentCountry)
        // Only the codes are stored here. The countryPair observer turns them into objects and
        // emits them.
        countryPair = paymentCountry.twoLetterCode to paymentState?.twoLetterCode
    }

    override suspend fun getDefaultPaymentCountry(): PaymentCountry {
        TelemetryBootstrap.log()
        ensureInitialized()
        val countryCode = resolveCountryCodeAsync()
        // A code missing from the catalogue gets a placeholder. For example, "DE" becomes
        // PaymentCountry("DE", "DE", null), which has no states.
        return paymentCountryMap[countryCode] ?: PaymentCountry(
            twoLetterCode = countryCode,
            displayName = countryCode,
            states = null
        )
    }

    override suspend fun loadPaymentCountry(paymentCountry: PaymentCountry) {
        TelemetryBootstrap.log("paymentCountry = %s", paymentCountry)
        ensureInitialized()
        userManager.setCountry(paymentCountry)
        // The country code comes from the user profile, not from the argument, and any selected
        // state is reset to null.
        countryPair = userManager.getUser(false).countryCode to null
    }

    override suspend fun findPaymentState(): PaymentState? {
        TelemetryBootstrap.log()
        ensureInitialized()
        val countryCode = countryPair ?: return null
        val stateCode = countryCode.second ?: return null
        // Looks up the saved state code among the states of the resolved default country. Returns
        // null if there is no selection, no state code or no match.
        return getDefaultPaymentCountry().states?.find {
            it.twoLetterCode == stateCode
        }
    }

    override val countryPairFlow: Flow<PaymentCountry?> = countryPairState

    override val userStateFlow: Flow<Pair<PaymentCountry?, PaymentState?>> = userStateState

    override suspend fun getPaymentCountryList(filter: String?): Collection<PaymentCountry> {
        TelemetryBootstrap.log("filter = %s", filter)
        ensureInitialized()
        val paymentCountries = paymentCountryMap
        // If the map is still empty after waiting, the load failed or produced nothing, and the
        // call throws.
        return if (paymentCountries.isNotEmpty()) {
            if (filter.isNullOrBlank()) paymentCountries.values.toList()
            else paymentCountryMap.values.filter {
                // Case-insensitive substring match on displayName. Countries with a null
                // displayName never match.
                it.displayName?.contains(filter, true) == true
            }
        } else throw IllegalStateException("Payment country map is not initialized")
    }

    /**
     * Tries the current selection first, then the profile country when the user is logged in, then
     * the device locale. Storing the result in countryPair also triggers an emission.
     */
    private suspend fun resolveCountryCodeAsync(): String {
        countryPair?.first?.let {
            return it
        }

        // A null userState means no login state has been observed yet. It is treated like
        // LoggedOut.
        val countryCode = if (userState.let { state -> state != null && state != LoggedOut }) {
            userManager.getUser(false).countryCode?.takeIf { it.isNotBlank() }
        } else null

        if (countryCode != null) {
            countryPair = countryCode to null
            return countryCode
        }

        // The device country is stored only for a logged-in user. Otherwise it is returned without
        // being saved.
        return getDeviceCountry().also {
            if (userState.let { state -> state != null && state != LoggedOut }) {
                countryPair = it to null
            }
        }
    }

    // First non-blank country of the system locales, falling back to the US
    private fun getDeviceCountry(): String {
        val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
        for (i in 0 until locales.size()) {
            val country = locales.get(i)?.country
            if (!country.isNullOrBlank()) {
                return country
            }
        }
        return Locale.US.country
    }

    private fun startLoading() {
        // Cancelling and clearing first means a new load never mixes its entries with those of an
        // older job.
        loadJob?.cancel()
        paymentCountryMap.clear()
        loadJob = applicationScope.launch(dispatchers.background) {
            (repository.getFees() as List<PaymentCountry>).forEach { country ->
                paymentCountryMap[country.twoLetterCode] = country
            }
            TelemetryBootstrap.log("paymentCountryMap = %s", paymentCountryMap)
        }.apply {
            invokeOnCompletion {
                synchronized(this@PaymentCountryRepository) {
                    // The identity check stops an older job's completion from clearing the
                    // reference to a newer job.
                    if (loadJob === this) loadJob = null
                }
            }
        }
    }

    /**
     * Equal assignments are skipped. UNDISPATCHED makes each launch reach the mutex in the same
     * order as the assignments.
     */
    private var countryPair by Delegates.observable<Pair<String, String?>?>(null) { _, old, new ->
        if (old != new) applicationScope.launch(dispatchers.background, CoroutineStart.UNDISPATCHED) {
            emitMutex.withLock {
            ensureInitialized()
            TelemetryBootstrap.log("Sending payment country instance with code: $new")
            val countryCode = new?.first
            val paymentCountry = countryCode?.let { key ->
                paymentCountryMap[key] ?: PaymentCountry(
                    twoLetterCode = key,
                    displayName = key,
                    states = null
                )
            }
            val stateCode = new?.second
            // A state code is looked up only in the resolved country's own states. An unknown code
            // gives null.
            val paymentState = stateCode?.let { code ->
                paymentCountry?.states?.find { state ->
                    state.twoLetterCode == code
                }
            }
            countryPairState.emit(paymentCountry)
            userStateState.emit(paymentCountry to paymentState)
            }
        }
    }

    // Logging out clears the selected country, logging in reloads it from the user profile
    private var userState by Delegates.observable<AuthState?>(null) { _, old, new ->
        if (old != new) {
            when {
                // Logging out after any known state clears the selection, so both flows emit null.
                old != null && new == LoggedOut -> {
                    countryPair = null
                }

                // Moving from LoggedOut to another state restores the profile country. Profile
                // errors are ignored, and a blank code leaves the selection unchanged.
                // SupervisorJob replaces the scope's job as parent, so a failure here does not
                // cancel the application scope.
                old == LoggedOut && new != null -> applicationScope.launch(
                    dispatchers.background + SupervisorJob()
                ) {
                    val user = try {
                        userManager.getUser(false)
                    } catch (e: Throwable) {
                        null
                    }
                    user?.countryCode?.takeIf { code ->
                        code.isNotBlank()
                    }?.let { code ->
                        countryPair = code to null
                    }
                }

                else -> applicationScope.launch(
                    dispatchers.background + SupervisorJob()
                ) {
                    // Any other change, such as the first observed state, resolves and stores a
                    // country.
                    resolveCountryCodeAsync()
                }
            }
        }
    }

    /**
     * Loading starts at construction, and each login state from the user repository is written to
     * userState.
     */
    init {
        startLoading()
        applicationScope.launch(dispatchers.background) {
            userManager.observeLoginState().collect {
                userState = it
            }
        }
    }
}

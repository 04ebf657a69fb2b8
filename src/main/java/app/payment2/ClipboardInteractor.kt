/*
 * Connects a clipboard and market data to coroutine callers. Two methods forward every value from
 * a user-balance flow or a payment-country flow to a caller's callback, nulls included. One loads
 * settings from the market service on the background dispatcher, and one copies a string to the
 * clipboard on that dispatcher. All work starts in a scope the caller passes, so cancelling that
 * scope also cancels the collection started in it. Loads and copies are passed to the
 * asyncWithHandler and launchWithHandler helpers together with the caller's handler.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.repository.MarketService
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import app.market.model.UserBalance
import com.garvetor.dmarketmobile.model.PaymentCountry
import app.clipboard.ClipboardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import paymentcountry2.PaymentCountryManager

class ClipboardInteractor(
    private val dispatchers: CoroutineDispatchers,
    private val clipboard: ClipboardManager,
    private val userManager: UserRepository,
    private val repository: MarketService,
    private val paymentCountryManager: PaymentCountryManager
) : RewardRepository {

    /**
     * Turns a plain callback into a FlowCollector, and unlike PaymentUserCollector it also passes
     * null balances on to the observer.
     */
    private class ClipboardUserCollector(
        val observer: (UserBalance?) -> Unit
    ) : FlowCollector<UserBalance?> {
        override suspend fun emit(value: UserBalance?) = observer(value)
    }

    override fun refreshRewards(
        scope: CoroutineScope,
        observer: (UserBalance?) -> Unit
    ) {
        // collect suspends while the flow keeps emitting, so this coroutine runs until the flow
        // ends or the scope is cancelled, and each call adds another collector.
        scope.launch { userManager.observeUserUpdates().collect(ClipboardUserCollector(observer)) }
    }

    /**
     * Returns the Deferred without awaiting it, so the caller's block decides when the settings
     * result is read.
     */
    private fun loadRepositoryAsync(scope: CoroutineScope) =
        scope.async(dispatchers.background) {
            repository.getSettings()
        }

    override fun loadRewards(
        scope: CoroutineScope,
        asyncHandler: ResultHandler
    ): Job = scope.asyncWithHandler(
        {
            // Here `this` is the CoroutineScope that the helper gives to the block, not the scope
            // parameter of loadRewards.
            loadRepositoryAsync(this)
        },
        asyncHandler
    )

    /**
     * Null countries reach the observer unchanged.
     */
    private class ClipboardCountryCollector(val observer: (PaymentCountry?) -> Unit) :
        FlowCollector<PaymentCountry?> {
        override suspend fun emit(value: PaymentCountry?) = observer(value)
    }

    override fun refreshRewardItems(
        scope: CoroutineScope,
        observer: (PaymentCountry?) -> Unit
    ) {
        scope.launch {
            paymentCountryManager.countryPairFlow.collect(ClipboardCountryCollector(observer))
        }
    }

    /**
     * The returned Job completes once copy returns on the background dispatcher.
     */
    private fun launchClipboardCopy(clip: String, scope: CoroutineScope): Job =
        scope.launch(dispatchers.background) {
            clipboard.copy(clip)
        }

    override fun claimReward(
        clip: String,
        scope: CoroutineScope,
        launchHandler: UnitCallbacks
    ): Job = scope.launchWithHandler({ launchClipboardCopy(clip, this) }, launchHandler)
}

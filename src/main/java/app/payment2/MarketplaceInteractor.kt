package app.payment2

import app.banner.NaviBannerManager
import app.galvato.AlvaRioManager
import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.currency3.CurrencyRateManager
import app.filter.FilterManager
import app.market.model.AuthState
import app.market.model.ItemCategory
import app.market.model.User
import app.repository.MarketService
import app.selection.UserItemsRepository
import app.settings.TorreToWarningSettings
import app.settings.grid.MarketplaceListSettingsManager
import app.transactions.P2PTradeRepository
import app.transactions.P2pTransactionsSubChannel
import app.user.BalanceRepository
import app.user.UserRepository
import app.util.asyncWithHandler
import app.util.launchWithHandler
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.model.ListOptions
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MarketplaceInteractor(
        val dispatchers: CoroutineDispatchers,
        private val marketPlaceAlvaRioManager: AlvaRioManager,
        val userManager: UserRepository,
        val filterManager: FilterManager,
        val tradeManager: UserItemsRepository,
        val repository: MarketService,
        private val p2pTransactionsSubChannel: P2pTransactionsSubChannel,
        val p2PTransactionsManager: P2PTradeRepository,
        private val naviBannerManager: NaviBannerManager,
        private val torreToManager: TorreToWarningSettings,
        val onboardingManager: BalanceRepository,
        private val currencyConverterManager: CurrencyRateManager,
        private val marketplaceListSettingsManager: MarketplaceListSettingsManager,
    ) : FilterListManager {
        /**
         * No dispatcher is given, so this runs on the caller's scope context, unlike the
         * background and network loaders below.
         */
        private fun ExchangeItemsFetch(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.async {
            filterManager.fetchExchangeItems(filterHolderType)
        }

        private fun FilterStateLoader(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.async(dispatchers.background) {
            filterManager.loadFilterState(filterHolderType)
        }

        private fun FirstTransactionLoader(scope: CoroutineScope) =
            scope.async(dispatchers.background) {
                onboardingManager.loadFirstTransaction()
            }

        private fun FilterValueLoader(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.async {
            filterManager.loadFilterValue(filterHolderType)
        }

        /**
         * The inventory source is always "exchange"; only the wallet id varies between calls.
         */
        private fun SavedValueReader(
            walletId: String,
            scope: CoroutineScope,
        ) = scope.async {
            repository.getInventoryItemsInfo("exchange", walletId = walletId)
        }

        private fun SavedValueDeleter(
            userId: String,
            scope: CoroutineScope,
        ) = scope.async(dispatchers.network) {
            repository.getUserData(userId)
        }

        private fun SessionRefresher(scope: CoroutineScope) =
            scope.async(dispatchers.background) {
                repository.getLockedAccounts()
            }

        private fun FilterResetJob(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.launch {
            // Only RuntimeException is swallowed here; any other Throwable still fails the
            // launched coroutine.
            try {
                filterManager.resetFilters(filterHolderType)
            } catch (ignored: RuntimeException) {
            }
        }

        /**
         * No Job is returned here or from the other Unit-returning observe methods, so collection
         * ends only when the given scope is cancelled.
         */
        override fun observeP2pTransactions(
            scope: CoroutineScope,
            observer: (Any?) -> Unit,
        ) {
            scope.launch {
                p2pTransactionsSubChannel.observe().collect {
                    observer(it)
                }
            }
        }

        override fun observeUserUpdates(
            scope: CoroutineScope,
            observer: (Any?) -> Unit,
        ) {
            scope.launch {
                userManager.observeUserUpdates().collect {
                    observer(it)
                }
            }
        }

        override fun getAccessToken(): String = userManager.accessToken

        override fun requestListWithOptions(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            listOptions: ListOptions,
        ): Job {
            return scope.launch(dispatchers.background) {
                // The id is read and then used inside the same background coroutine, so the
                // options are stored under the id that was current at that moment.
                val filterId = filterManager.loadHolderState(filterHolderType)
                filterManager.applyOptions(filterHolderType, filterId, listOptions)
            }
        }

        override fun observeExchangeRateAvailability(
            scope: CoroutineScope,
            observer: (Any?) -> Unit,
        ) {
            scope.launch {
                currencyConverterManager
                    .observeExchangeRateAvailability()
                    .collect {
                        observer(it)
                    }
            }
        }

        override fun fetchUser(
            userId: String,
            scope: CoroutineScope,
            asyncHandler: AsyncHandler,
        ): Job {
            return scope.asyncWithHandler(
                {
                    SavedValueDeleter(userId, this)
                },
                asyncHandler,
            )
        }

        override fun startFilterJob(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            launchHandler: UnitCallbacks,
        ): Job {
            return scope.launchWithHandler(
                {
                    FilterResetJob(filterHolderType, this)
                },
                launchHandler,
            )
        }

        override fun observeFilterHolder(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: (FilterHolderType, Any?) -> Unit,
        ): Job {
            return scope.launch {
                filterManager.observeHolder(filterHolderType).collect {
                    observer(filterHolderType, it)
                }
            }
        }

        override fun observeSearch(
            scope: CoroutineScope,
            observer: (Any?) -> Unit,
        ) {
            scope.launch {
                naviBannerManager
                    .searchData()
                    .collect {
                        observer(it)
                    }
            }
        }

        override fun resetFilters(scope: CoroutineScope) {
            scope.launch {
                naviBannerManager.resetFilters()
            }
        }

        override fun setSearchQuery(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            search: String?,
        ): Job =
            scope.launch(dispatchers.background) {
                // Same read-then-write order as requestListWithOptions. A null search is passed
                // through to the filter manager unchanged.
                val filterId = filterManager.loadHolderState(filterHolderType)
                filterManager.setHolderValue(filterHolderType, filterId, search)
            }

        override fun loadGameDetails(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: (AuthState, User?, Game?) -> Unit,
        ): Job {
            // The returned Job is the parent of both collectors and of every game fetch started
            // through gameScope, so cancelling it stops all of them together.
            return scope.launch {
                val gameScope = this
                // Each auth-state emission re-runs the load with the state that was just emitted.
                launch {
                    userManager.observeAuthState().collect {
                        loadGameDetailsAsync(filterHolderType, gameScope, observer, it)
                    }
                }
                launch {
                    // A filter-holder change re-runs the load with the auth state read at that
                    // moment, not the last one emitted above. Loads from the two collectors can
                    // overlap, so the observer may receive results in any order.
                    filterManager.observeHolder(filterHolderType).collect {
                        loadGameDetailsAsync(filterHolderType, gameScope, observer, userManager.authState)
                    }
                }
            }
        }

        override fun loadExchangeItemsAsync(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            asyncHandler: AsyncHandler,
        ): Job {
            return scope.asyncWithHandler(
                {
                    ExchangeItemsFetch(filterHolderType, this)
                },
                asyncHandler,
            )
        }

        override fun loadFilterAsync(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            asyncHandler: AsyncHandler,
        ): Job {
            return scope.asyncWithHandler(
                {
                    FilterStateLoader(filterHolderType, this)
                },
                asyncHandler,
            )
        }

        override fun loadFilterValueAsync(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            asyncHandler: AsyncHandler,
        ): Job {
            return scope.asyncWithHandler(
                {
                    FilterValueLoader(filterHolderType, this)
                },
                asyncHandler,
            )
        }

        /**
         * Read from the settings on every access rather than cached, so it reflects the current
         * value.
         */
        override val isTradeLocked: Boolean
            get() = torreToManager.isTorreToWarningEnabled

        override fun clearListSettings() {
            marketplaceListSettingsManager.clear()
        }

        override val savedTimeFilter: Int
            get() = marketplaceListSettingsManager.savedTimeFilter

        override fun observeContentType(
            contentType: ItemCategory,
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: () -> Unit,
        ): Job {
            return scope.launch {
                // Every emission invokes the observer, and the emitted value itself is discarded.
                tradeManager.observeTradeManager().collect {
                    observer()
                }
            }
        }

        override fun fetchWallet(
            scope: CoroutineScope,
            walletId: String,
            asyncHandler: AsyncHandler,
        ): Job {
            return scope.asyncWithHandler(
                {
                    SavedValueReader(walletId, this)
                },
                asyncHandler,
            )
        }

        /**
         * The classes are spread into the vararg call. Because the observer suspends, the next
         * message is not handled until it returns.
         */
        override fun observeRtMessages(
            alvaRioClasses: Array<out KClass<*>>,
            scope: CoroutineScope,
            observer: suspend (Any) -> Unit,
        ): Job {
            return scope.launch {
                marketPlaceAlvaRioManager.observeMessages(*alvaRioClasses).collect {
                    observer(it)
                }
            }
        }

        /**
         * Runs on the network dispatcher; the returned Job is the only way to wait for or cancel
         * the refresh.
         */
        override fun refreshUser(scope: CoroutineScope): Job =
            scope.launch(dispatchers.network) {
                userManager.getUser(true)
            }

        override fun fetchOnboardingAsync(
            scope: CoroutineScope,
            asyncHandler: AsyncHandler,
        ): Job {
            return scope.asyncWithHandler(
                {
                    FirstTransactionLoader(this)
                },
                asyncHandler,
            )
        }

        override fun observeListOptions(
            scope: CoroutineScope,
            observer: (Any?) -> Unit,
        ) {
            scope.launch {
                marketplaceListSettingsManager.enabledStrategies().collect {
                    observer(it)
                }
            }
        }

        override fun fetchTradeAsync(
            scope: CoroutineScope,
            asyncHandler: AsyncHandler,
        ): Job {
            return scope.asyncWithHandler(
                {
                    SessionRefresher(this)
                },
                asyncHandler,
            )
        }

        private suspend fun loadGameDetailsAsync(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: (AuthState, User?, Game?) -> Unit,
            authState: AuthState,
        ) {
            // Started before the user request so both fetches run at the same time; the await
            // below then waits only for whichever is still pending.
            val gameDeferred =
                scope.async(dispatchers.background) {
                    filterManager.findDefaultGame(filterHolderType)
                }
            // The user is only requested when signed in; a failed request leaves it null.
            var user: User? = null
            if (authState != AuthState.LoggedOut) {
                user =
                    withContext(dispatchers.background) {
                        // Any error from the user request becomes null, so it cannot fail this
                        // coroutine or cancel the game fetch already running.
                        try {
                            userManager.getUser(false)
                        } catch (e: Throwable) {
                            null
                        }
                    }
            }
            var game: Game? = null
            // A failed game fetch also yields null; the observer is still called exactly once per
            // load with whatever was obtained.
            try {
                game = gameDeferred.await()
            } catch (e: Throwable) {
            }

            observer(authState, user, game)
        }
    }

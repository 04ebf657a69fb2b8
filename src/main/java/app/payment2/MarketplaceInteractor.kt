/*
 * Implements FilterListManager by passing each call on to one of the injected repositories and
 * managers. One-shot loads build a Deferred in a private helper and give it, with the caller's
 * AsyncHandler, to asyncWithHandler. Writes are launched on the background or network dispatcher
 * and return their Job. The observe methods start a collector in the caller's scope that forwards
 * each emission to the observer. Filter reads and writes first resolve the holder's current id
 * with loadHolderState and then key every further call by it. collectFilterUpdates merges
 * login-state and filter-holder changes into a single observer call through loadGameDetailsAsync.
 */
package app.payment2

import app.navibanner.NaviBannerManager
import app.centrifugo.AlvaRioManager
import app.coroutines.AsyncHandler
import app.coroutines.CoroutineDispatchers
import app.coroutines.UnitCallbacks
import app.currency3.CurrencyRateManager
import app.filter.FilterManager
import app.market.model.AuthState
import app.market.model.ItemCategory
import app.market.model.UserBalance
import app.currency4.ConvertibleCurrency
import app.market.model.ConfigBase
import app.market.model.User2
import app.repository.MarketService
import app.selection.FlowProvider
import app.selection.UserItemsRepository
import app.settings.TorreToWarningSettings
import app.settings.grid.MarketplaceListSettingsManager
import app.transactions.P2PTradeRepository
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

/**
 * Keeps no mutable state of its own: each result comes from the injected dependencies, and each
 * coroutine starts in the scope the caller passes, so cancelling that scope stops the work.
 */
class MarketplaceInteractor(
        val dispatchers: CoroutineDispatchers,
        private val marketPlaceAlvaRioManager: AlvaRioManager,
        val userManager: UserRepository,
        val filterManager: FilterManager,
        val tradeManager: UserItemsRepository,
        val repository: MarketService,
        val p2PTransactionsManager: P2PTradeRepository,
        private val naviBannerManager: NaviBannerManager,
        private val torreToManager: TorreToWarningSettings,
        val onboardingManager: BalanceRepository,
        private val currencyConverterManager: CurrencyRateManager,
        private val marketplaceListSettingsManager: MarketplaceListSettingsManager,
        private val contentUpdates: FlowProvider,
    ) : FilterListManager {
        /**
         * Runs on the scope's own dispatcher because no dispatcher is given. Every other holder
         * type completes at once with an empty list, so loadSorting can hand the Deferred on
         * without checking the type.
         */
        private fun ExchangeItemsFetch(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.async {
            // Only the exchange market list auto-selects (its withdraw items).
            when (filterHolderType) {
                FilterHolderType.EXCHANGE_MARKET_ITEMS -> tradeManager.loadWithdraw()
                else -> emptyList<Any>()
            }
        }

        /**
         * Runs on the background dispatcher. The holder id has to be loaded first, because the
         * sorting list, the list options, the filter items and the holder value are all looked up
         * under that id.
         */
        private fun FilterStateLoader(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.async(dispatchers.background) {
            val gameId = filterManager.loadHolderState(filterHolderType)
            val sortings = filterManager.getFilterList(filterHolderType, gameId)
            val listOptions = filterManager.fetchHolderValue(filterHolderType, gameId)
            FilterListManager.FilterData(
                filterManager.getFilterItemList(filterHolderType, gameId),
                sortings.firstOrNull(listOptions::matchesSorting) ?: sortings.firstOrNull(),
                listOptions,
                filterManager.getHolderValue(filterHolderType, gameId)?.takeIf(String::isNotEmpty),
            )
        }

        /**
         * Reads the onboarding flag off the caller's thread so that loadFilterCounts can await it.
         */
        private fun FirstTransactionLoader(scope: CoroutineScope) =
            scope.async(dispatchers.background) {
                onboardingManager.shouldShowExchangeAutoSelectOnboarding()
            }

        /**
         * Unlike FilterStateLoader, this uses the scope's own dispatcher and passes an empty value
         * through unchanged instead of turning it into null.
         */
        private fun FilterValueLoader(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.async {
            filterManager.getHolderValue(filterHolderType, filterManager.loadHolderState(filterHolderType))
        }

        /**
         * Storefront lookup for the wallet id, run on the scope's dispatcher and awaited through
         * loadCategoryItems.
         */
        private fun SavedValueReader(
            walletId: String,
            scope: CoroutineScope,
        ) = scope.async {
            repository.getStorefrontInfo(walletId)
        }

        /**
         * Runs on the network dispatcher and returns the sales list for the user id to
         * loadSuggestions.
         */
        private fun SavedValueDeleter(
            userId: String,
            scope: CoroutineScope,
        ) = scope.async(dispatchers.network) {
            repository.getUserSales(userId)
        }

        /**
         * Skips the repository call when the user is not logged in. The list is trimmed with
         * firstOrNull, so an empty page also gives null.
         */
        private fun SessionRefresher(scope: CoroutineScope) =
            scope.async(dispatchers.background) {
                // The user's latest P2P transaction: one entry, newest first; none when signed out.
                if (userManager.isLoggedIn()) {
                    p2PTransactionsManager.fetchTransactions("updatedAt", "desc", "createdAt", "desc", 1L, 0L).list.firstOrNull()
                } else {
                    null
                }
            }

        /**
         * Uses launch rather than async because only success or failure matters. A
         * RuntimeException from the fetch is dropped, so the Job ends normally and its result is
         * never read.
         */
        private fun FilterResetJob(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
        ) = scope.launch {
            try {
                tradeManager.fetchByFilterType(filterHolderType)
            } catch (ignored: RuntimeException) {
            }
        }

        /**
         * Same pattern as the other observe methods: no Job is returned, so the collector runs
         * until the caller's scope is cancelled, and the observer is called on that scope's
         * dispatcher.
         */
        override fun observeFilters(
            scope: CoroutineScope,
            observer: (Any?) -> Unit,
        ) {
            scope.launch {
                p2PTransactionsManager.transactionUpdates.collect {
                    observer(it)
                }
            }
        }

        /**
         * Each user update is forwarded as it is, including null values.
         */
        override fun observeSorting(
            scope: CoroutineScope,
            observer: (UserBalance?) -> Unit,
        ) {
            scope.launch {
                userManager.observeUserUpdates().collect {
                    observer(it)
                }
            }
        }

        /**
         * Hands out the stored access token without starting any coroutine.
         */
        override fun getSearchQuery(): String? = userManager.getAccessToken()

        /**
         * The holder id is resolved inside the same coroutine, so the options are written under
         * the id that is current when the job runs. The returned Job lets the caller wait for the
         * write.
         */
        override fun applyListOptions(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            listOptions: ListOptions,
        ): Job {
            return scope.launch(dispatchers.background) {
                val filterId = filterManager.loadHolderState(filterHolderType)
                filterManager.applyOptions(filterHolderType, filterId, listOptions)
            }
        }

        /**
         * Forwards every currency rate that rateFlow emits, for as long as the scope lives.
         */
        override fun observeListOptions(
            scope: CoroutineScope,
            observer: (ConvertibleCurrency) -> Unit,
        ) {
            scope.launch {
                currencyConverterManager
                    .rateFlow
                    .collect {
                        observer(it)
                    }
            }
        }

        /**
         * asyncWithHandler receives the Deferred built in the new coroutine, so the network call
         * becomes a child of that coroutine and is cancelled with it.
         */
        override fun loadSuggestions(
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

        /**
         * Errors other than RuntimeException from the fetch are passed on to launchHandler.
         */
        override fun loadFilterSet(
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

        /**
         * Each holder emission awaits a fresh FilterStateLoader before calling the observer, so
         * emissions are handled one at a time. The observer gets the wasGameChanged flag and the
         * newly loaded FilterData.
         */
        override fun updateFilters(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: (Any?, Any?) -> Unit,
        ): Job {
            return scope.launch {
                filterManager.observeHolder(filterHolderType).collect {
                    observer(it.wasGameChanged, FilterStateLoader(filterHolderType, this).await())
                }
            }
        }

        /**
         * Forwards each banner string from the navi banner manager to the observer.
         */
        override fun observeSearch(
            scope: CoroutineScope,
            observer: (String) -> Unit,
        ) {
            scope.launch {
                naviBannerManager
                    .observeBanners()
                    .collect {
                        observer(it)
                    }
            }
        }

        /**
         * Starts the refresh without returning a Job, so the caller cannot tell when it finishes.
         */
        override fun resetFilters(scope: CoroutineScope) {
            scope.launch {
                naviBannerManager.refresh()
            }
        }

        /**
         * A null search is passed on to setHolderValue unchanged, keyed by the holder id resolved
         * when the job runs.
         */
        override fun setSearchQuery(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            search: String?,
        ): Job =
            scope.launch(dispatchers.background) {
                val filterId = filterManager.loadHolderState(filterHolderType)
                filterManager.setHolderValue(filterHolderType, filterId, search)
            }

        /**
         * Both collectors are children of the returned Job, so cancelling it stops both. Each
         * collector stays suspended inside loadGameDetailsAsync until that observer call is done.
         */
        override fun collectFilterUpdates(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: (Any?, Any?, Any?) -> Unit,
        ): Job {
            return scope.launch {
                // Game lookups are started in this outer scope, so they belong to the returned Job
                // and not to either collector alone.
                val gameScope = this
                launch {
                    userManager.observeLoginState().collect {
                        loadGameDetailsAsync(filterHolderType, gameScope, observer, it)
                    }
                }
                launch {
                    filterManager.observeHolder(filterHolderType).collect {
                        // A holder change has no auth state of its own, so the current login state
                        // value is read at that moment.
                        loadGameDetailsAsync(filterHolderType, gameScope, observer, userManager.observeLoginState().value)
                    }
                }
            }
        }

        override fun loadSorting(
            scope: CoroutineScope,
            filterHolderType: FilterHolderType,
            asyncHandler: AsyncHandler,
        ): Job {
            // The Deferred from ExchangeItemsFetch goes to the caller's AsyncHandler through
            // asyncWithHandler.
            return scope.asyncWithHandler(
                {
                    ExchangeItemsFetch(filterHolderType, this)
                },
                asyncHandler,
            )
        }

        override fun loadFilterData(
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

        override fun restoreFilters(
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
         * Returns the warning setting as it is and does no extra work.
         */
        override fun hasPendingChanges(): Boolean =
            torreToManager.isTorreToWarningEnabled()

        /**
         * Flips the stored span count. getFilterCount reads the current value.
         */
        override fun clearCache() {
            marketplaceListSettingsManager.toggleSpanCount()
        }

        override fun getFilterCount(): Int =
            marketplaceListSettingsManager.getSpanCount()

        /**
         * The observer gets no arguments. It is called once for each emission of the content
         * update flow, whatever the value.
         */
        override fun selectCategory(
            contentType: ItemCategory,
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: () -> Unit,
        ): Job {
            return scope.launch {
                contentUpdates.getFlow().collect {
                    observer()
                }
            }
        }

        override fun loadCategoryItems(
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
         * Each message is cast to ConfigBase and sent together with the id from the current KYC
         * state, or null when that state has no value.
         */
        override fun observeFilterTypes(
            vararg alvaRioClasses: KClass<*>,
            scope: CoroutineScope,
            observer: (ConfigBase, String?) -> Unit,
        ): Job {
            return scope.launch {
                marketPlaceAlvaRioManager.observeMessages(*alvaRioClasses).collect {
                    observer(it as ConfigBase, userManager.observeKycState().value?.id)
                }
            }
        }

        /**
         * Requests the user on the network dispatcher with the flag set to true. The returned
         * value is not used.
         */
        override fun refreshFilters(scope: CoroutineScope): Job =
            scope.launch(dispatchers.network) {
                userManager.getUser(true)
            }

        /**
         * Resolves to the onboarding flag read by FirstTransactionLoader.
         */
        override fun loadFilterCounts(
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

        /**
         * Forwards every span count emitted by spanCountFlow, for as long as the scope lives.
         */
        override fun observeCategories(
            scope: CoroutineScope,
            observer: (Int) -> Unit,
        ) {
            scope.launch {
                marketplaceListSettingsManager.spanCountFlow.collect {
                    observer(it)
                }
            }
        }

        /**
         * Resolves to the latest P2P transaction from SessionRefresher, or null.
         */
        override fun loadDefaultFilters(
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

        /**
         * The game lookup starts before the user request, so the two overlap. A failure in either
         * becomes null instead of being thrown to the calling collector.
         */
        private suspend fun loadGameDetailsAsync(
            filterHolderType: FilterHolderType,
            scope: CoroutineScope,
            observer: (Any?, Any?, Any?) -> Unit,
            authState: AuthState,
        ) {
            val gameDeferred =
                scope.async(dispatchers.background) {
                    try {
                        filterManager.findDefaultGame(filterHolderType)
                    } catch (e: Exception) {
                        null
                    }
                }
            // The user is only requested when signed in; a failed request leaves it null.
            var user: User2? = null
            if (authState != AuthState.LoggedOut) {
                user =
                    withContext(dispatchers.background) {
                        try {
                            userManager.getUser(false)
                        } catch (e: Throwable) {
                            null
                        }
                    }
            }
            // game stays null if the await throws, which covers throwables that are not Exceptions
            // and so are not caught inside the Deferred.
            var game: Game? = null
            try {
                game = gameDeferred.await()
            } catch (e: Throwable) {
            }

            // Arguments are always in the order auth state, user, game. For a logged-out state,
            // the user is null and only the game may be set.
            observer(authState, user, game)
        }
    }

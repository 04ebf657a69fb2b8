/*
 * Keeps one GameFilterRepository per FilterHolderType and caches, per game id, the sorting lists
 * and filter items fetched from MarketService, each keyed by trade place. Readers go through
 * ensureFiltersLoaded, which chains fetches through loadJob so only one load runs at a time, then
 * read the caches. A language change cancels the running load, wipes all three caches and
 * refreshes every repository. Changes to any market holder type are fanned out to all market
 * types, and the mutex serializes game selection and game id resolution across repositories.
 */
package app.filter

import com.garvetor.dmarketmobile.model.Filter
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import config.RemoteConfig
import config.RemoteConfigKey
import app.remoteconfig.RemoteConfigSynchronizer
import app.repository.MarketService
import db.AppSharedPreferencesProvider
import games.GamesManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.language.LanguageManager
import app.logging.TelemetryBootstrap
import app.market.model.Sorting
import app.market.model.PlacedFilters
import app.market.model.TradePlace
import app.scope.AppCoroutineScope
import app.util.synchronizedMapOf

internal class FilterHolderManager(
    private val applicationScope: AppCoroutineScope,
    private val languageManager: LanguageManager,
    private val repository: MarketService,
    private val remoteConfig: RemoteConfig,
    private val remoteConfigSynchronizer: RemoteConfigSynchronizer,
    private val gamesManager: GamesManager,
    private val appSharedPreferencesProvider: AppSharedPreferencesProvider,
) : FilterManager, FilterSource {

    /**
     * Guards clearHoldersExcept, the setGame block in updateHolder and loadHolderState. Mutex is
     * not reentrant, so none of these may call another while holding it.
     */
    private val mutex = Mutex()
    /**
     * Read from remote config once, when holders is first built. An empty value becomes null.
     */
    private val defaultGameId by lazy { loadDefaultGameId() }
    /**
     * Built lazily in FilterHolderType.entries order, one repository per type. Each repository gets
     * this manager as its source.
     */
    private val holders by lazy {
        linkedMapOf<FilterHolderType, GameFilterRepository>().also { holderMap ->
            FilterHolderType.entries.forEach { type ->
                holderMap[type] = GameFilterRepository(
                    type = type,
                    applicationScope = applicationScope,
                    helper = this,
                    defaultGameId = defaultGameId,
                    sharedPreferencesProvider = appSharedPreferencesProvider,
                )
            }
        }
    }

    /**
     * Sortings per game id for every trade place, fetched as one map per game.
     */
    private val filterLists = synchronizedMapOf<String, Map<TradePlace, List<Sorting>>>()
    /**
     * Filter items per game id, filled one trade place at a time, so a game can hold items for
     * some places only.
     */
    private val filterItems = synchronizedMapOf<String, MutableMap<TradePlace, List<Filter>>>()
    /**
     * Trade places whose load finished for a game. ensureFiltersLoaded checks this set rather than
     * the caches.
     */
    private val loadedTypes = synchronizedMapOf<String, MutableSet<TradePlace>>()
    /**
     * The most recently launched load. The job clears it when it finishes, but only while it is
     * still the current one.
     */
    private var loadJob: Job? = null

    init {
        // Waits for the first finished remote config sync, then selects the stored game everywhere.
        applicationScope.launch(Dispatchers.IO) {
            // take(1) ends collection at the first SYNCED or ERROR status, so the code below runs
            // once per process.
            StatusFilterFlow(
                statusFlow = remoteConfigSynchronizer.stateFlow,
            ).take(1)
                .onEach { status -> status.ordinal }
                .collect()

            // The game resolved for MARKET_ALL_ITEMS is pushed to every holder, because no types
            // are excluded.
            val type = FilterHolderType.MARKET_ALL_ITEMS
            val gameId = loadHolderState(type)
            clearHoldersExcept(gameId)
        }

        applicationScope.launch(Dispatchers.IO) {
            // Runs for each value the language flow emits.
            languageManager.languageFlow
                .collect { event ->
                    TelemetryBootstrap.instance()
                        .log("Un-initializing because of language change event: language = $event")
                    // The old load is cancelled and dropped, and loadedTypes is cleared. The next
                    // read then starts a fresh fetch in the new language instead of waiting on the
                    // old one.
                    loadJob?.cancel()
                    loadJob = null
                    loadedTypes.clear()
                    filterLists.clear()
                    filterItems.clear()
                    holders.values.forEach(GameFilterRepository::refresh)
                }
        }
    }

    private fun loadDefaultGameId(): String? {
        return remoteConfig.getString(RemoteConfigKey.DEFAULT_FILTER_GAME_ID)
            .takeIf(String::isNotEmpty)
    }

    /**
     * Returns null when either the game or the type's trade place is missing. Callers turn that
     * into an empty list.
     */
    private fun <T> getFilters(
        map: Map<String, Map<TradePlace, List<T>>>,
        gameId: String,
        type: FilterHolderType,
    ): List<T>? {
        return map[gameId]?.get(type.place)
    }

    // Waits for a running load and starts a new one only if the type is still missing for the game.
    private suspend fun ensureFiltersLoaded(type: FilterHolderType, gameId: String) {
        loadJob?.join()
        if (loadedTypes[gameId]?.contains(type.place) != true) {
            loadJob?.join()
            if (loadedTypes[gameId]?.contains(type.place) != true) {
                loadFilters(type, gameId)
                // Joining again makes the caller return only after the load it queued, and any
                // loads queued before it, have ended. If the load failed, the place stays unmarked
                // and the caller gets an empty list.
                loadJob?.join()
            }
        }
    }

    private fun loadFilters(type: FilterHolderType, gameId: String) {
        // Only one load runs at a time. A new job waits for the previous one to finish.
        val previousJob = loadJob
        loadJob = applicationScope.launch(Dispatchers.IO) {
            try {
                previousJob?.join()
            } catch (cancellation: CancellationException) {
                previousJob?.cancel()
                throw cancellation
            }
            try {
                // Sortings and items are fetched concurrently. An existing sorting map for the
                // game is reused, so sortings are fetched at most once per game, whatever the
                // type.
                val filterListJob = async {
                    filterLists[gameId] = filterLists[gameId]
                        ?: repository.getGameSorting(gameId, languageManager.language) as Map<TradePlace, List<Sorting>>
                }
                val filterItemJob = async {
                    // Only this type's place is fetched. For example, loading place A and then
                    // place B for game "x" reuses A's items and the sorting map, and fetches only
                    // B's items.
                    filterItems[gameId] = (filterItems[gameId] ?: synchronizedMapOf()).apply {
                        this[type.place] = this[type.place]
                            ?: (repository.updateSettings(type.place.apiValue, gameId, languageManager.language) as PlacedFilters).filters
                    }
                }
                awaitAll(filterListJob, filterItemJob)
                // The place is marked loaded only after both fetches succeed.
                loadedTypes[gameId] = (loadedTypes[gameId] ?: mutableSetOf()).apply { add(type.place) }
            } catch (throwable: Throwable) {
                TelemetryBootstrap.instance()
                    .e(throwable, "Cannot initialize Filters List")
                // Any throwable, cancellation included, leaves the place unmarked, so a later read
                // fetches it again.
                loadedTypes[gameId]?.remove(type.place)
            } finally {
                // The identity check keeps a finishing job from clearing a newer job that has
                // already replaced it in loadJob.
                if (loadJob === coroutineContext[Job]) loadJob = null
            }
        }
    }

    /**
     * The listed types are skipped. With none listed, every holder selects gameId.
     */
    private suspend fun clearHoldersExcept(gameId: String, vararg types: FilterHolderType) {
        mutex.withLock {
            holders.forEach { (type, store) ->
                if (!types.contains(type)) {
                    store.selectGame(gameId)
                }
            }
        }
    }

    override suspend fun getGames() = gamesManager.getGamesList()

    override suspend fun getFilterList(type: FilterHolderType, gameId: String): List<Sorting> {
        ensureFiltersLoaded(type, gameId)
        return getFilters(filterLists, gameId, type).orEmpty()
    }

    override suspend fun fetchHolderValue(type: FilterHolderType, gameId: String) =
        holders.getValue(type).getListOptionsForGame(gameId)

    override fun observeHolder(holderType: FilterHolderType) =
        holders.getValue(holderType).eventsFlow

    override suspend fun refreshHolder(type: FilterHolderType) = holders.getValue(type).getListOptions()

    override fun getHolderValue(holderType: FilterHolderType, gameId: String) =
        holders.getValue(holderType).getGameTitleById(gameId)

    /**
     * Market types share options. Applying them to one market type updates all market types for
     * that game.
     */
    override suspend fun applyOptions(type: FilterHolderType, gameId: String, options: ListOptions) {
        if (type.isMarketHolderType) {
            holders.entries.filter { (optionType, _) -> optionType.isMarketHolderType }
                .forEach { (_, store) -> store.updateListOptions(gameId, options) }
        } else {
            holders.getValue(type).updateListOptions(gameId, options)
        }
    }

    /**
     * setGame runs under the lock. clearHoldersExcept takes the same lock, so it is called only
     * after the lock is released. Every holder except type then selects gameId.
     */
    override suspend fun updateHolder(type: FilterHolderType, gameId: String, value: String, options: ListOptions) {
        mutex.withLock {
            if (type.isMarketHolderType) {
                holders.entries.filter { (optionType, _) -> optionType.isMarketHolderType }
                    .forEach { (_, store) -> store.setGame(gameId, value, options) }
            } else {
                holders.getValue(type).setGame(gameId, value, options)
            }
        }
        clearHoldersExcept(gameId, type)
    }

    override suspend fun checkGameFilters(type: FilterHolderType, gameId: String) {
        // An id not found in the games list leaves all holders unchanged.
        if (gamesManager.getGamesList().any { game -> game.id == gameId }) {
            clearHoldersExcept(gameId)
        }
    }

    override suspend fun fetchItems(type: FilterHolderType, gameId: String) = holders.getValue(type).fetchListOptions(gameId)

    override suspend fun getFilterItemList(type: FilterHolderType, gameId: String): List<Filter> {
        ensureFiltersLoaded(type, gameId)
        return getFilters(filterItems, gameId, type).orEmpty()
    }

    /**
     * Resolves the type's stored game id under the mutex, then looks it up. The result is null
     * when that game is not in the current list.
     */
    override suspend fun findDefaultGame(type: FilterHolderType) =
        loadHolderState(type).let { defaultGameId ->
            gamesManager.getGamesList().find { game ->
                game.id == defaultGameId
            }
        }

    override fun getHolderName(holderType: FilterHolderType) =
        holders.getValue(holderType).selectedGameTitle

    override fun setHolderValue(holderType: FilterHolderType, gameId: String, value: String?) {
        if (holderType.isMarketHolderType) {
            holders.entries.filter { (optionType, _) -> optionType.isMarketHolderType }
                .forEach { (_, store) -> store.updateGameTitle(gameId, value) }
        } else {
            holders[holderType]?.updateGameTitle(gameId, value)
        }
    }

    override suspend fun findGame(gameId: String) = getGames().find { game ->
        game.id == gameId
    }

    /**
     * Holding the lock keeps id resolution from interleaving with game selection in
     * clearHoldersExcept or updateHolder.
     */
    override suspend fun loadHolderState(type: FilterHolderType) = mutex.withLock {
        holders.getValue(type).resolveGameId()
    }
}

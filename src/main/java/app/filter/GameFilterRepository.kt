package app.filter

import androidx.core.content.edit
import app.logging.TelemetryController
import app.market.model.FilterHolderUpdate
import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.ListOptions
import db.AppSharedPreferencesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * Repository that stores the selected game and sorting for a specific filter scope.
 *
 * Provides persistence using [FilterHolderKeys] and publishes updates via [eventsFlow].
 */
class GameFilterRepository(
    private val type: FilterHolderType,
    private val applicationScope: CoroutineScope,
    private val helper: FilterSource,
    private val defaultGameId: String?,
    private val sharedPreferencesProvider: AppSharedPreferencesProvider,
) {
    private var gameId: String? = null

    var selectedGameTitle: String? = null   // Title of selected game
        private set

    private var listOptions: ListOptions? = null
    /**
     * Keys embed the scope suffix, e.g. "filter_game_id_user_items", so each scope persists its
     * own selection.
     */
    private val gameIdKey = "filter_game_id_${FilterHolderKeys.getStorageKey(type)}"
    private val defaultGameIdKey =
        "filter_default_game_id_${FilterHolderKeys.getStorageKey(type)}"

    private var gameTitles = hashMapOf<String, String?>()

    private var listOptionsCache = hashMapOf<String, ListOptions>()

    private val events = MutableSharedFlow<FilterHolderUpdate>()
    val eventsFlow: Flow<FilterHolderUpdate> = events.asSharedFlow()

    /** Reads stored value from shared preferences or returns null if empty. */
    private fun getStoredString(key: String): String? {
        val raw = sharedPreferencesProvider.preferences.getString(key, null)
        // Empty is treated as absent, matching savePreference, which never writes an empty string.
        return raw?.takeIf { it.isNotEmpty() }
    }

    /** Emits filter update event on IO thread. */
    private fun emitChange(isNeedResetFilter: Boolean) {
        // Launched so setters need not suspend. An emit with no active collector is dropped.
        applicationScope.launch(Dispatchers.IO) {
            events.emit(FilterHolderUpdate(isNeedResetFilter))
        }
    }

    /** Saves the provided value under the given key, or clears the key when null or empty. */
    private fun savePreference(key: String, value: String?) {
        sharedPreferencesProvider.preferences.edit {
            // Passing null to putString removes the key.
            putString(key, value?.takeIf { it.isNotEmpty() })
        }
    }

    /** Requests sorting options for the specified game from [helper], falling back to defaults on failure. */
    suspend fun fetchListOptions(gameId: String): ListOptions {
        return fetchListOptionsOrNull(gameId) ?: ListOptions()
    }

    /** Requests sorting options for the specified game from [helper], or null on failure. */
    private suspend fun fetchListOptionsOrNull(gameId: String): ListOptions? {
        return try {
            // first() throws on an empty list, which the catch turns into null.
            val sorting = helper.getFilterList(type, gameId).first()
            ListOptions(
                orderBy = sorting.orderBy,
                orderDir = sorting.orderDir
            )
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Определяет, какую игру использовать по приоритету:
     *  1) gameId — текущее значение в репозитории (если не пустое)
     *  2) defaultGameId (если он указан в конструкторе, не пустой и отличается от сохранённого значения по умолчанию)
     *  3) gameId, сохранённый в SharedPreferences
     *  4) первая игра из списка
     */
    suspend fun resolveGameId(): String {
        // 1) Repo has a real selection?

        if (gameId?.isNotEmpty() == true) {
            TelemetryController.instance.logger.d("Return current gameId: $gameId")
            return gameId!!
        }

        // 2) Explicit default passed into constructor?
        defaultGameId?.takeIf { it.isNotEmpty() }?.let { provided ->
            // Used only when it differs from the previously stored default
            val stored = getStoredString(defaultGameIdKey)
            // A default seen before is skipped, so a selection the user made later is not
            // overwritten by the same default after a restart.
            if (provided != stored) {
                TelemetryController.instance.logger.d("Return default gameId: $provided")
                gameId = provided
                savePreference(defaultGameIdKey, provided)
                savePreference(gameIdKey, provided)
                return provided
            }
        }

        // 3) Stored selection?
        val stored = getStoredString(gameIdKey)
        if (stored != null) {
            TelemetryController.instance.logger.d("Return stored gameId: $stored")
            gameId = stored
            return stored
        }

        // 4) Fallback to first available
        val first = helper.getGames().firstOrNull()?.id
        first?.let {
            TelemetryController.instance.logger.d("Return first gameId in the list: $it")
            gameId = it
            savePreference(gameIdKey, it)
            return it
        }

        // Nothing found
        return ""
    }

    /** Gets current sorting options or requests them when missing. */
    suspend fun getListOptions(): ListOptions {
        // A non-null but empty gameId is used as is without resolving.
        val gId = gameId ?: resolveGameId()
        // listOptions belongs to the current game. A successfully fetched value is stored both there
        // and in the per-game cache.
        return listOptions ?: fetchListOptionsOrNull(gId)?.also {
            listOptions = it
            listOptionsCache[gId] = it
        } ?: ListOptions()
    }

    suspend fun getListOptionsForGame(gameId: String): ListOptions {
        // Routed through getListOptions so the current game's options and the listOptions field
        // stay in step.
        if (this.gameId == gameId) {
            return getListOptions()
        }

        return listOptionsCache[gameId] ?: fetchListOptionsOrNull(gameId)?.also {
            listOptionsCache[gameId] = it
        } ?: ListOptions()
    }

    /** Returns cached title for [gameId] if known. */
    fun getGameTitleById(gameId: String): String? = gameTitles[gameId]

    /** Emits a refresh event for current filter scope. */
    fun refresh() {
        emitChange(false)
    }

    /**
     * Stores selected game and its [title] and [listOptions].
     * Emits an event when anything changed and may reset filters if [gameId] differs from current.
     */
    fun setGame(gameId: String, title: String?, listOptions: ListOptions) {
        // A change to id, title or options triggers a save and an event. Filters are reset only
        // when the id changes.
        val needReset = this.gameId != gameId || selectedGameTitle != title || this.listOptions != listOptions
        if (needReset) {
            val isGameChanged = this.gameId != gameId
            this.gameId = gameId
            gameTitles[gameId] = title // <— cache
            selectedGameTitle = title
            listOptionsCache[gameId] = listOptions
            this.listOptions = listOptions
            savePreference(gameIdKey, gameId)
            emitChange(isGameChanged)
        }
    }

    /**
     * Sets selected game for the repository.
     * Loads title and listOptions from caches; stores [gameId] in preferences and emits event.
     */
    fun selectGame(gameId: String) {
        if (this.gameId != gameId) {
            this.gameId = gameId
            selectedGameTitle = gameTitles[gameId]
            // Null when this game was never cached. getListOptions then fetches it on demand.
            listOptions = listOptionsCache[gameId]
            savePreference(gameIdKey, gameId)
            emitChange(isNeedResetFilter = true)
        }
    }

    /** Updates cache for given [gameId] and current [listOptions], emits change when needed. */
    fun updateListOptions(gameId: String, listOptions: ListOptions) {
        // The cache is updated even for other games. An event is sent only when the current game's
        // options actually change.
        listOptionsCache[gameId] = listOptions
        if (this.gameId == gameId && this.listOptions != listOptions) {
            this.listOptions = listOptions
            emitChange(false)
        }
    }

    /** Updates cached [title] for [gameId] and current title if it matches and emits change when needed. */
    fun updateGameTitle(gameId: String, title: String?) {
        gameTitles[gameId] = title
        if (this.gameId == gameId && selectedGameTitle != title) {
            selectedGameTitle = title
            emitChange(false)
        }
    }
}

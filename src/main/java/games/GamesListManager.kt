/*
 * Loads the games list from the CDN repository in the background once remote config reports it has
 * synced, keeps only owned games and moves the configured default game to the front. Each new
 * non-null list that differs from the last is published through a replaying shared flow. After
 * each load, when the update config enables it, a delayed job starts the next load, so loads and
 * waits alternate. Each start cancels both jobs first under the instance lock. getGamesList
 * suspends until a load has finished.
 */
package games

import com.garvetor.dmarketmobile.cdn.games.repository.model.GameEntity
import com.garvetor.dmarketmobile.data.rest.entity.mapper.toModel
import com.garvetor.dmarketmobile.model.Game
import com.garvetor.dmarketmobile.remote.config.api.model.GamesListUpdateConfig
import app.currency5.getGameSlugs
import app.util.moveItem
import app.logging.TelemetryController
import config.RemoteConfig
import config.RemoteConfigKey
import app.remoteconfig.manager.RemoteConfigManager
import remoteconfigrequest.GamesListUpdateConfigRequest
import app.scope.AppCoroutineScope
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class GamesListManager(
    private val applicationScope: AppCoroutineScope,
    private val remoteConfigManager: RemoteConfigManager,
    private val remoteConfig: RemoteConfig,
    private val cdnGamesRepository: CdnGamesRepository,
) : GamesManager {

    @Volatile
    private var scheduleJob: Job? = null
    @Volatile
    private var loadJob: Job? = null
    private val mutex = Mutex()

    /**
     * A replay of one gives late collectors the latest list at once, and DROP_OLDEST keeps emit
     * from suspending.
     */
    private val gameListFlow = MutableSharedFlow<List<Game>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val flow: Flow<List<Game>> = gameListFlow

    /**
     * Read lazily, so a failed getOrThrow surfaces at first use rather than at construction.
     */
    private val updateConfig: GamesListUpdateConfig by lazy(::loadUpdateConfig)

    /**
     * Emits only when the new list differs from the old one by equality and is not null, so
     * reloading identical data does not notify collectors again.
     */
    private var gameList: List<Game>? by Delegates
        .observable(
            initialValue = null,
            onChange = { _, oldValue, newValue ->
                if (oldValue != newValue) {
                    val list = newValue
                    if (list != null) {
                        applicationScope.launch(Dispatchers.IO) {
                            gameListFlow.emit(value = list)
                        }
                    }
                }
            }
        )
    /**
     * An empty remote value is turned into null, which means no game is moved to the front.
     */
    private val filterGameId: String? by lazy(::loadFilterGameId)

    init {
        // Start loading the games list in the background
        startGameListLoad()
    }

    @Synchronized
    private fun scheduleUpdate() {
        cancelJobs()
        scheduleJob = applicationScope.launch(Dispatchers.IO) {
            TelemetryController.instance.logger.i("Schedule gamesList update")
            delay(readUpdateConfig().updateIntervalMs)

            // Trigger next update.
            // The startGameListLoad will also schedule the next update.
            synchronized(this@GamesListManager) { if (isActive) startGameListLoad() }
        }
    }

    @JvmName("updateGameList")
    private fun setGameList(list: List<Game>?) {
        gameList = list
    }

    override suspend fun getGamesList(): List<Game> {
        syncGameList()
        return readGameList().orEmpty()
    }

    @Synchronized
    override fun cancelJobs() {
        scheduleJob?.cancel()
        scheduleJob = null

        loadJob?.cancel()
        loadJob = null
    }

    override fun getGamesFlow(): Flow<List<Game>> {
        return flow
    }

    @Synchronized
    override fun refresh() {
        // This is also true during the scheduled wait, so refresh does nothing while periodic
        // updates are running.
        val refreshInProgress = scheduleJob?.isActive == true || loadJob?.isActive == true
        if (refreshInProgress) {
            return
        }

        // Reset current Jobs / launch refresh job
        cancelJobs()
        startGameListLoad()
    }

    private fun GameEntity.isOwnedGame(): Boolean {
        return getGameSlugs().contains(id)
    }

    private fun GameEntity.toGame(): Game {
        return toModel()
    }

    private fun loadFilterGameId(): String? {
        return remoteConfig
            .getString(RemoteConfigKey.DEFAULT_FILTER_GAME_ID)
            .let { gameId ->
                gameId.ifEmpty { null }
            }
    }

    @Synchronized
    private fun startGameListLoad() {
        TelemetryController.instance.logger.i(null)
        cancelJobs()
        loadJob = applicationScope.launch(Dispatchers.IO) {
            // Wait until the remote config reports it is ready
            remoteConfigManager.syncing
                .filter { it }
                .take(1)
                .collect()

            try {
                val listEntity = cdnGamesRepository.getGames()
                val filterGameId = readFilterGameId()

                // Example: owned games a, b and c with filter id c give a list with c at index 0,
                // followed by a and b.
                val list = listEntity
                    .asSequence()
                    .filter { it.isOwnedGame() }
                    .map { it.toGame() }
                    .toMutableList()
                    .also { result ->
                        if (filterGameId?.isNotEmpty() == true) {
                            result
                                .find { it.id == filterGameId }
                                ?.let { foundGame ->
                                    result.moveItem(
                                        item = foundGame,
                                        toIndex = 0,
                                    )
                                }
                        }
                    }

                setGameList(list = list)
                TelemetryController.instance.logger.i("On gamesList received: ${readGameList()}")
            } catch (e: Throwable) {
                // Once a non-empty list exists, a failed reload is swallowed and the previous list
                // stays. Only the first load propagates the error.
                if (!hasGameList()) {
                    TelemetryController.instance.logger.e(e, "Cannot initialize Games List")
                    throw e
                }
            } finally {
                // Runs after both success and failure, so a failed reload is retried on the next
                // interval.
                if (readUpdateConfig().isUpdateEnabled) {
                    synchronized(this@GamesListManager) { if (isActive) scheduleUpdate() }
                }
            }
        }
    }

    /**
     * The mutex lets only one caller wait at a time. It first joins a running load. If the list is
     * still empty, it starts a new load and waits for it. If that load fails, getGamesList returns
     * an empty list.
     */
    private suspend fun syncGameList() {
        mutex.withLock {
            TelemetryController.instance.logger.i(null)
            if (!hasGameList()) {
                val refreshInProgress = loadJob?.isActive == true
                if (refreshInProgress) {
                    loadJob?.join()
                }

                if (!hasGameList()) {
                    startGameListLoad()

                    loadJob?.join()
                }
            }
        }
    }

    private fun loadUpdateConfig(): GamesListUpdateConfig {
        return remoteConfig.getConfig(GamesListUpdateConfigRequest()).getOrThrow()
    }

    private fun readFilterGameId(): String? = filterGameId

    private fun readGameList(): List<Game>? = gameList

    private fun readUpdateConfig(): GamesListUpdateConfig = updateConfig

    /**
     * An empty list counts as missing, so an empty CDN result makes the next getGamesList call
     * reload.
     */
    private fun hasGameList(): Boolean = !readGameList().isNullOrEmpty()
}

package games

import com.garvetor.dmarketmobile.model.Game
import kotlinx.coroutines.flow.Flow

/**
 * Keeps the list of games the app shows and refreshes it in the background.
 */
interface GamesManager {

    /** The current list, loaded first when none is held yet. */
    suspend fun getGamesList(): List<Game>

    /** Stops the running load and the scheduled update. */
    fun cancelJobs()

    /** Every new list, starting with the latest one. */
    fun getGamesFlow(): Flow<List<Game>>

    /** Loads the list again unless a load or a scheduled update is already running. */
    fun refresh()
}

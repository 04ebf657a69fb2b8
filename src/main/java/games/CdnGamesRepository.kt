package games

import com.garvetor.dmarketmobile.cdn.games.repository.model.GameEntity

/**
 * The list of games as the CDN serves it.
 */
interface CdnGamesRepository {
    suspend fun getGames(): List<GameEntity>
}

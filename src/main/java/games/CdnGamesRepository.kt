package games

import com.garvetor.dmarketmobile.cdn.games.repository.model.GameEntity

/**
 * The list of games as the CDN serves it.
 */
internal interface CdnGamesRepository {
    suspend fun getGames(): List<GameEntity>
}

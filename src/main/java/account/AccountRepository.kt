package account

import client.AccountClient
import com.garvetor.dmarketmobile.cdn.games.repository.model.GameEntity
import games.CdnGamesRepository

/**
 * The CDN games list, passed on from the client unchanged.
 */
internal class AccountRepository(
    private val accountClient: AccountClient,
) : CdnGamesRepository {

    override suspend fun getGames(): List<GameEntity> = accountClient.fetchGames()
}

/*
 * View event that pairs a game with a user.
 */
package items

import com.garvetor.dmarketmobile.model.Game
import app.market.model.User2

class GameUserAction(
    val game: Game,
    val user: User2,
) : ItemsAction()

package app.ui3

import app.resources3.DrawableRes
import com.garvetor.dmarketmobile.model.Game

/**
 * The icon of the game filter button for a game. The app carries no icon of its own per game, so
 * every game shows the default game icon.
 */
fun Game.getGameIconResIdByGame(): Int = DrawableRes.defaultGameIcon

@JvmName("gameIconResIdOf")
fun getGameIconResIdByGame(game: Game): Int = game.getGameIconResIdByGame()

/** The icon of a game id: as for every game, the default game icon. */
fun String.getGameIconResId(): Int = DrawableRes.defaultGameIcon

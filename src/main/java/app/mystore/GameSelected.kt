/*
 * Event carrying the loaded game when game selection is requested.
 */
package app.mystore

import com.garvetor.dmarketmobile.model.Game
import mystore.MyStoreEvent

class GameSelected(val initialGame: Game) : MyStoreEvent

package ui.filter

import com.garvetor.dmarketmobile.model.Game

/** The game picked in the game filter; null when the selection was cleared. */
class GameSelected(val game: Game?) : FilterUiEvent()

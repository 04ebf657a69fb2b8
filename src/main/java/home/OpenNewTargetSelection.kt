package home

import com.garvetor.dmarketmobile.model.ListOptions

/**
 * Opens the new target on a selection of items of the game.
 */
class OpenNewTargetSelection(val gameId: String?, val filter: ListOptions?) : Home2ViewEvent

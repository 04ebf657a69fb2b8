package navigation.steam

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

/**
 * Holds only the screen params, unlike RalvaViaAction, which also takes a transaction
 * id.
 */
class RalvaViaDirection(val ralvaViaScreenParams: RalvaViaScreenParams) : SteamDirections()

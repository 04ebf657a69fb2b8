package transactions

import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

/**
 * Opens the Steam trade settings with the given screen parameters.
 */
class OpenSteamTradeSettings(val params: RalvaViaScreenParams) : TransactionsEvent()

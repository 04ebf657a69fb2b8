package home

import com.garvetor.dmarketmobile.presentation.fragment.pelvevex.PelveVexScreenType

/**
 * Opens the deal in progress.
 */
class OpenDealInProgress(val dealId: String, val screenType: PelveVexScreenType) : Home2ViewEvent

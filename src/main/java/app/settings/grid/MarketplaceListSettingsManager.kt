package app.settings.grid

import kotlinx.coroutines.flow.Flow

/**
 * The span count (items per row) of the marketplace lists, which the list settings toggle.
 */
interface MarketplaceListSettingsManager {
    val spanCountFlow: Flow<Int>

    fun getSpanCount(): Int

    fun toggleSpanCount()
}

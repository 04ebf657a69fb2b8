/*
 * Each run() makes one tradeManager.fetchByFilterType call for the configured filter holder type.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType

internal class FilterResetJob(
    private val interactor: MarketplaceInteractor,
    private val filterHolderType: FilterHolderType
) {
    suspend fun run() {
        interactor.tradeManager.fetchByFilterType(filterHolderType)
    }
}

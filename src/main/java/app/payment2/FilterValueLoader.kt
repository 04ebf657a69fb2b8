/*
 * Returns the saved holder value for one holder type, looked up with the holder key that is loaded
 * first.
 */
package app.payment2

import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CoroutineScope

private class FilterValueLoader(
    private val interactor: MarketplaceInteractor,
    private val type: FilterHolderType
) {
    suspend operator fun invoke(scope: CoroutineScope): String? {
        val key = interactor.filterManager.loadHolderState(type)
        return interactor.filterManager.getHolderValue(type, key)
    }
}

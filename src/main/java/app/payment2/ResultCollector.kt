/*
 * Reacts to content updates by resolving an id for its category, falling back to the parent
 * category, and calls onUpdate when that id is blank, matches the saved holder key, or no key can
 * be read.
 */
package app.payment2

import app.market.model.ContentUpdate
import app.market.model.ItemCategory
import com.garvetor.dmarketmobile.model.FilterHolderType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private class ResultCollector(
    private val interactor: MarketplaceInteractor,
    private val type: FilterHolderType,
    private val category: ItemCategory,
    private val scope: CoroutineScope,
    private val onUpdate: () -> Unit
) : FlowCollector<ContentUpdate> {

    override suspend fun emit(value: ContentUpdate) {
        // No id for the category or its parent ends the update with no callback.
        val categoryId =
            value.typeGameIdMap[category]
                ?: category.getParent()?.let(value.typeGameIdMap::get)
                ?: return

        if (categoryId.isBlank()) {
            return onUpdate.invoke()
        }
        // A failed lookup counts as no saved key
        val savedFilter = try {
            withContext(interactor.dispatchers.network) {
                interactor.filterManager.loadHolderState(type)
            }
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            null
        }
        if (savedFilter == null || categoryId == savedFilter) {
            onUpdate.invoke()
        }
    }
}

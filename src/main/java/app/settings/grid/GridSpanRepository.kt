/*
 * Keeps the marketplace list's grid span count in key-value storage and exposes it as a state flow
 * seeded from storage. toggleSpanCount writes the new count to storage at once. It emits the count
 * on the main dispatcher in the application scope, so getSpanCount may return the new count before
 * collectors see it.
 */
package app.settings.grid

import app.scope.AppCoroutineScope
import app.storage.KeyValueStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GridSpanRepository(
    private val applicationScope: AppCoroutineScope,
    private val storage: KeyValueStorage
) : MarketplaceListSettingsManager {
    override fun getSpanCount(): Int = storage.getInt(KEY, DEFAULT_SPAN_COUNT)

    private val spanCountState: MutableStateFlow<Int> = MutableStateFlow(getSpanCount())
    override val spanCountFlow: Flow<Int> = spanCountState

    override fun toggleSpanCount() {
        val current = getSpanCount()
        // Only a stored 2 becomes 3. Any other stored value, including 3, switches back to 2.
        val next = if (current == DEFAULT_SPAN_COUNT) MAX_SPAN_COUNT else DEFAULT_SPAN_COUNT

        storage.putInt(KEY, next)
        applicationScope.launch(Dispatchers.Main) {
            spanCountState.emit(next)
        }
    }

    companion object {
        private const val KEY = "sp_marketplace_list_span_count"

        private const val DEFAULT_SPAN_COUNT = 2
        private const val MAX_SPAN_COUNT = 3
    }
}

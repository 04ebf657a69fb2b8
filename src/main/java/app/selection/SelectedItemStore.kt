/*
 * Holds one current Item selection and republishes each change to a StateFlow on a background
 * dispatcher. select logs the item and assigns selectedItem, whose observer launches a job in
 * applicationScope that emits the new value and cancels any earlier job that is still pending.
 */
package app.selection

import app.coroutines.CoroutineDispatchers
import app.logging.TelemetryController
import com.garvetor.dmarketmobile.model.Item
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class SelectedItemStore(
    private val applicationScope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val selectionName: String
) {

    var selectedItem by Delegates.observable<Item?>(null) { _, old, new ->
        if (old != new) {
            TelemetryController.log("Selected %s: %s", selectionName, new)
            // If A and then B are selected before A's job runs, A's job is cancelled, so
            // collectors may only ever see B.
            selectionJob?.cancel()
            selectionJob = applicationScope.launch(dispatchers.background) {
                TelemetryController.log("Send selected %s: %s", selectionName, new)
                selectedItemFlow.emit(new)
            }
        }
    }

    fun select(selectedItem: Item?) {
        TelemetryController.log("selectionName = %s, item = %s", selectionName, selectedItem)
        this.selectedItem = selectedItem
    }

    private var selectionJob: Job? = null

    val selectedItemFlow = MutableStateFlow<Item?>(null)

    /**
     * This reads the property directly, so it can be ahead of selectedItemFlow.value until the
     * launched job emits.
     */
    val currentItem: Item? get() = selectedItem

    val selectedItemUpdates: SharedFlow<Item?> get() = selectedItemFlow
}

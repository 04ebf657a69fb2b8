/*
 * Holds the sell screen type chosen in the picker and republishes FilterScreen, with at most one
 * flag true, whenever the choice changes. A selection event is sent only for a type that differs
 * from the one passed in, and every selection or confirmation ends with SellTypePickerDone.
 */
package sell

import com.garvetor.dmarketmobile.presentation.fragment.sell.SellScreenType
import app.mvi2.BaseViewModel

class SellTypePickerViewModel(
    private val initialSelectedSellScreenType: SellScreenType
) : BaseViewModel<FilterScreen, SellTypePickerEvent>() {

    private var selectedSellScreenType: SellScreenType = initialSelectedSellScreenType

    init {
        publishState()
    }

    private fun publishState() {
        stateStore.setValue(
            FilterScreen(
                isInstant = selectedSellScreenType == SellScreenType.INSTANT,
                isCreateDm = selectedSellScreenType == SellScreenType.CREATE_DM,
                isCreateP2p = selectedSellScreenType == SellScreenType.CREATE_P2P
            )
        )
    }

    fun confirmSelection() {
        eventStore.setValue(SellTypePickerDone())
    }

    fun selectScreenType(sellScreenType: SellScreenType) {
        if (selectedSellScreenType != sellScreenType) {
            selectedSellScreenType = sellScreenType
            publishState()
            // Opened with INSTANT, picking CREATE_DM emits SellScreenTypeSelected and then Done;
            // picking INSTANT again afterwards updates the state but sends only Done.
            if (initialSelectedSellScreenType != sellScreenType) {
                eventStore.setValue(SellScreenTypeSelected(sellScreenType))
            }
        }

        eventStore.setValue(SellTypePickerDone())
    }
}

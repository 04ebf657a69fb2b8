/*
 * Builds the sticker dialog's state once from an item and turns user actions into one-off events.
 * The state lists the item's stickers when it has any, otherwise its gems, otherwise nothing.
 */
package com.garvetor.dmarketmobile.presentation.fragment.stickers

import androidx.lifecycle.viewModelScope
import app.clipboard.ClipboardManager
import app.filter.label.TextState
import app.mvi2.BaseViewModel
import app.resources3.ResourceIds2
import app.tracking.CloseRequested
import app.tracking.ShowToastEvent
import app.tracking.TrackableEvent
import com.garvetor.dmarketmobile.model.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemStickersViewModel(
    item: Item,
    private val clipboard: ClipboardManager
) : BaseViewModel<ItemStickersViewState, TrackableEvent>() {

    init {
        mutableState.value = ItemStickersViewState(
            when {
                // Stickers take priority over gems. An item with 2 stickers and 3 gems yields 2
                // elements, indexed 0 and 1, each with a null type.
                item.extra.stickerList.isNullOrEmpty().not() -> item.extra.stickerList.orEmpty()
                    .mapIndexed { index, sticker ->
                        ItemStickersViewState.StickerElement(index, sticker.imageUrl, sticker.name, null)
                    }
                item.extra.gemList.isNullOrEmpty().not() -> item.extra.gemList.orEmpty()
                    .mapIndexed { index, gems ->
                        ItemStickersViewState.StickerElement(index, gems.imageUrl, gems.name, gems.type)
                    }
                else -> emptyList()
            }
        )
    }

    fun onCloseRequested() {
        mutableEvent.value = CloseRequested
    }

    fun copyStickerName(element: ItemStickersViewState.StickerElement) {
        viewModelScope.launch(Dispatchers.IO) {
            // The copy runs on the IO dispatcher while the toast event is set right away, so the
            // event can be posted before the copy finishes.
            clipboard.copy(element.name)
        }
        mutableEvent.value = ShowToastEvent(TextState.StringRes(ResourceIds2.copiedMessage))
    }

}

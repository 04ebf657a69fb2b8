/*
 * Immutable state of the stickers filter screen: a loading flag, the selected-stickers text, a
 * by-slot flag and three untyped item lists. It also nests a sealed sticker item model.
 */
package app.stickers.filter

import app.filter.label.TextState
import app.mvi2.ViewState

data class StickersFilterViewState(
    val isLoadingVisible: Boolean,
    val selectedStickersTextState: TextState,
    val isBySlotEnabled: Boolean,
    val selectedStickerItemsList: List<Any>,
    val selectedFilterTagsList: List<Any>,
    val stickerItemsList: List<Any>,
) : ViewState {

    /**
     * The class is sealed so that a when over items can be exhaustive. The id is open so each
     * subtype can override it.
     */
    sealed class StickerItem(open val id: String) {

        /**
         * Every field except id and stickerTitle has a default, either null or false.
         */
        data class Sticker(
            override val id: String,
            val stickerTitle: String,
            val imageUrl: String? = null,
            val isBrandLogoVisible: Boolean = false,
            val positionTextState: TextState? = null,
            val isRemoveViewEnabled: Boolean = false,
            val isCheckedViewEnabled: Boolean = false,
            val isClickable: Boolean = false,
            val isDisabled: Boolean = false,
            val isSelected: Boolean = false,
        ) : StickerItem(id)
    }
}

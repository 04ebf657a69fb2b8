/*
 * Holds the sticker or gem rows the stickers dialog shows; each row keeps its position in the
 * source list.
 */
package com.garvetor.dmarketmobile.presentation.fragment.stickers

import app.mvi2.ViewState

data class ItemStickersViewState(
    val stickerElementList: List<StickerElement>
) : ViewState {

    data class StickerElement(
        val index: Int,
        val imageUrl: String,
        val name: String,
        val type: String?
    )

}

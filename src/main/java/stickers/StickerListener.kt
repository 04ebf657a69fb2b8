package stickers

/**
 * Receives the clicks on a sticker of the filter list: the sticker id, its title and its position
 * in the list.
 */
interface StickerListener {
    fun onStickerSelected(itemId: String, stickerTitle: String, position: Int)

    fun onStickerRemoved(itemId: String, stickerTitle: String, position: Int)
}

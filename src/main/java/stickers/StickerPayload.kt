package stickers

import app.stickers.filter.StickersFilterViewState.StickerItem.Sticker

/**
 * The payload of a sticker whose clickable, disabled or selected state changed; only its overlays
 * are redrawn.
 */
class StickerPayload(val item: Sticker)

/*
 * Maps each key to a way of reading that property from an Item as text, and fromKey turns a key
 * back into its entry. Every extract returns a non-null String: the nullable extra fields become
 * an empty string.
 */
package com.garvetor.dmarketmobile.model

import app.util.IntUtils
import java.util.concurrent.TimeUnit

enum class TargetProperty(val key: String) {
    GAME_ID("gameId") {
        override fun extract(item: Item) = item.gameId
    },
    NAME("name") {
        override fun extract(item: Item) = item.extra.name
    },
    CATEGORY_PATH("categoryPath") {
        override fun extract(item: Item) = item.extra.categoryPath
    },
    IMAGE("image") {
        override fun extract(item: Item) = item.imageUrl
    },
    TITLE("title") {
        override fun extract(item: Item) = item.title
    },
    CATEGORY("category") {
        override fun extract(item: Item) = item.extra.category ?: ""
    },
    EXTERIOR("exterior") {
        override fun extract(item: Item) = item.extra.exterior ?: ""
    },
    FLOAT_PART("floatPartValue") {
        override fun extract(item: Item) = item.extra.floatPartValue ?: ""
    },
    PHASE("phase") {
        override fun extract(item: Item) = item.extra.phase ?: ""
    },
    PAINT_INDEX("paintIndex") {
        override fun extract(item: Item) = item.extra.paintIndex ?: ""
    },
    PAINT_SEED("paintSeed") {
        override fun extract(item: Item) = item.extra.paintSeed ?: ""
    },
    /**
     * Seconds take precedence when positive: 90000 seconds give "1", because TimeUnit.toDays
     * truncates. Zero or a negative value falls back to torreToDays through IntUtils.toDays.
     */
    TRADE_LOCK("torreTo") {
        override fun extract(item: Item): String =
            if (item.extra.torreToSeconds > 0L) {
                TimeUnit.SECONDS.toDays(item.extra.torreToSeconds).toString()
            } else {
                IntUtils.toDays(item.extra.torreToDays).toString()
            }
    };

    abstract fun extract(item: Item): String

    companion object {
        /**
         * Searches linearly in declaration order; an unknown key gives null, not an exception.
         */
        fun fromKey(key: String) = entries.find { it.key == key }
    }
}

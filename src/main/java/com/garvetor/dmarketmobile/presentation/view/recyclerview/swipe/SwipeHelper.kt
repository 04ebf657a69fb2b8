package com.garvetor.dmarketmobile.presentation.view.recyclerview.swipe

/**
 * Keeps the swipe rows of a list by the id of the item each one shows, so that open rows can be
 * closed together.
 */
class SwipeHelper {

    private val layouts = LinkedHashMap<String, SwipeRevealLayout>()
    private var isOpenOnlyOne = false

    fun setOpenOnlyOne(openOnlyOne: Boolean) {
        isOpenOnlyOne = openOnlyOne
    }

    /**
     * A recycled row is moved to the id it shows now.
     */
    fun bind(layout: SwipeRevealLayout, id: String) {
        layouts.values.remove(layout)
        layouts[id] = layout
    }

    fun closeAll() {
        layouts.values.forEach { it.close() }
    }
}

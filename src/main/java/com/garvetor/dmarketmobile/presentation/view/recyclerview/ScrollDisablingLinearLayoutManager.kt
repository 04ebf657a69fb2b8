/*
 * LinearLayoutManager whose scrolling can be toggled at runtime with setScrollEnabled. When it is
 * disabled, both canScroll methods return false, so RecyclerView ignores drags and flings in
 * either orientation. When it is enabled, the usual orientation check applies.
 */
package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollDisablingLinearLayoutManager : LinearLayoutManager {
    private var scrollEnabled = true

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    override fun canScrollHorizontally(): Boolean {
        return isScrollEnabled() && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled() && super.canScrollVertically()
    }

    fun isScrollEnabled() = scrollEnabled

    /**
     * Takes effect on the next canScroll query; an ongoing fling is not stopped here.
     */
    fun setScrollEnabled(enabled: Boolean) {
        scrollEnabled = enabled
    }
}

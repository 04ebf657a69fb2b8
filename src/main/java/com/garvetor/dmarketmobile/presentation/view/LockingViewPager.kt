/*
 * Wraps a pager so that a lock flag, read from the locked XML attribute and changed through
 * setLocked, blocks both swipes and programmatic page changes.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.resources3.StyleableAttrs

class LockingViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FixedViewPager(context, attrs) {
    private var locked: Boolean = false

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.LockingViewPager, 0, 0).apply {
            locked = getBoolean(StyleableAttrs.LockingViewPager_locked, false)
            recycle()
        }
    }

    /**
     * While locked, page requests are dropped rather than queued, so unlocking does not replay
     * them.
     */
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        if (!locked) {
            super.setCurrentItem(item, smoothScroll)
        }
    }

    /**
     * Returning false leaves touch events unconsumed, so no swipe starts while locked.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (locked) return false
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return false
        return super.onTouchEvent(event)
    }

    override fun setCurrentItem(item: Int) {
        if (!locked) {
            super.setCurrentItem(item)
        }
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }
}

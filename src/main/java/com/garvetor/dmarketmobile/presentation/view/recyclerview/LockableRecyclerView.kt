/*
 * RecyclerView whose scrolling can be switched off with setScrollable. When locked, it never
 * intercepts touches and refuses ACTION_DOWN, so no new drag can start, while later events still
 * reach RecyclerView.
 */
package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class LockableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var scrollable = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollable && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.action == MotionEvent.ACTION_DOWN) {
            scrollable && super.onTouchEvent(ev)
        } else {
            super.onTouchEvent(ev)
        }
    }

    fun setScrollable(scrollable: Boolean) {
        this.scrollable = scrollable
    }
}

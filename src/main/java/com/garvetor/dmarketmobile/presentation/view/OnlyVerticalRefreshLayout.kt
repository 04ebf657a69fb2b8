/*
 * Keeps this refresh layout from claiming gestures that move sideways, so horizontal drags stay
 * with its children.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs

class OnlyVerticalRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RefreshLayout(context, attrs) {
    private var lastTouchX = 0f
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> lastTouchX = event.x
            // Distance is measured from the down position: with a slop of 16 px, a 20 px sideways
            // move returns false before RefreshLayout's own check runs.
            MotionEvent.ACTION_MOVE -> if (abs(event.x - lastTouchX) > touchSlop) return false
        }
        return super.onInterceptTouchEvent(event)
    }
}

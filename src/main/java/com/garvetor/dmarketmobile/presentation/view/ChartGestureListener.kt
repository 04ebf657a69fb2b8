/*
 * On a long press, and only when the chart has a parent, stops that parent from intercepting
 * further touch events, vibrates if haptic feedback is enabled and flags the chart as intercepting
 * touch.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent

class ChartGestureListener internal constructor(
    private val chartView: ChartView,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onLongPress(e: MotionEvent) {
        chartView.parent?.run {
            requestDisallowInterceptTouchEvent(true)
            if (chartView.isHapticFeedbackEnabled) {
                chartView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            }
            chartView.isInterceptingTouch = true
        }
    }
}

/*
 * ViewPager whose touch handlers catch IllegalArgumentException thrown by the superclass. They log
 * it through TelemetryController and report the event as neither intercepted nor handled.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.logging.TelemetryController

open class FixedViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            TelemetryController.instance.logger.e(e)
        }
        // Reached only after a caught exception; returning false means the event was not
        // intercepted.
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            TelemetryController.instance.logger.e(e)
        }
        return false
    }
}

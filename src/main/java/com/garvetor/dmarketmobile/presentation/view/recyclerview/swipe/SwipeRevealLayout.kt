package com.garvetor.dmarketmobile.presentation.view.recyclerview.swipe

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * The root of a list row whose children lie on top of each other: the row content (the last child)
 * over the actions it reveals (the first child, at the row's end). A horizontal swipe slides the
 * content aside by the actions' width; let go past half of it, the row stays open, else it closes.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var downTranslation = 0f
    private var isDragging = false

    /**
     * Slides the row content back over the actions.
     */
    fun close() {
        if (childCount > 0) getChildAt(childCount - 1).translationX = 0f
    }

    // The swipe is taken from the row content once the finger moves sideways more than up or down.
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = track(event)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        track(event)
        return true
    }

    private fun track(event: MotionEvent): Boolean {
        if (childCount < 2) return false
        val content = getChildAt(childCount - 1)
        val revealWidth = getChildAt(0).width.toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                downTranslation = content.translationX
                isDragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!isDragging && abs(dx) > touchSlop && abs(dx) > abs(event.y - downY)) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (isDragging) content.translationX = (downTranslation + dx).coerceIn(-revealWidth, 0f)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isDragging) {
                isDragging = false
                if (content.translationX < -revealWidth / 2) content.translationX = -revealWidth else close()
                return true
            }
        }
        return isDragging
    }
}

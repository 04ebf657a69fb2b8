package com.garvetor.dmarketmobile.presentation.view.recyclerview.swipe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The root of a list row whose children lie on top of each other: the row content over the
 * actions it reveals.
 */
class SwipeRevealLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Slides the row content back over the actions.
     */
    fun close() {
        if (childCount > 0) getChildAt(childCount - 1).translationX = 0f
    }
}

package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

/**
 * A plain view that layouts place over the top edge of a list; its look comes from the layout.
 */
class GradientView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : View(context, attrs, defStyleAttr) {

    /** Paints the view as a left-to-right gradient from [startColor] to [endColor]. */
    fun setGradient(startColor: Int, endColor: Int) {
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(startColor, endColor))
    }
}

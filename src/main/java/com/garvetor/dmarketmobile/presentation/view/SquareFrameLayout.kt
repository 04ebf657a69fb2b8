/*
 * Forces the layout to be square, using the smaller of the two spec sizes while keeping each
 * spec's original mode.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class SquareFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width = View.MeasureSpec.getSize(widthMeasureSpec)
        var height = View.MeasureSpec.getSize(heightMeasureSpec)
        // For example, specs of 300 and 200 give 200 for both sides.
        val min = minOf(width, height)
        width = min
        height = min
        val heightSize = View.MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = View.MeasureSpec.getMode(widthMeasureSpec)

        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, widthSize)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(height, heightSize)

        // super.onMeasure then measures the children with the square specs and sets the final
        // measured size itself.
        setMeasuredDimension(width, height)

        super.onMeasure(widthSpec, heightSpec)
    }
}

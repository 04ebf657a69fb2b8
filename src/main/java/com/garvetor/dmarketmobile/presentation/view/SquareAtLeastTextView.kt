/*
 * Measures the text normally, and if it comes out taller than wide, measures again at exactly
 * height by height, so the view is never narrower than it is tall.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max

class SquareAtLeastTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (measuredWidth < measuredHeight) {
            // For example, a result 20 wide and 40 tall leads to an exact 40x40 spec.
            val atLeastMode = MeasureSpec.makeMeasureSpec(max(measuredWidth, measuredHeight), MeasureSpec.EXACTLY)
            super.onMeasure(atLeastMode, atLeastMode)
        }
    }
}

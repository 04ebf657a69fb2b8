/*
 * A Fresco SimpleDraweeView whose height follows its measured width when an aspect-ratio attribute
 * above zero is set in XML. Otherwise it measures as its parent class does. The ratio is read
 * once, at construction.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.resources3.StyleableAttrs
import com.facebook.drawee.view.SimpleDraweeView
import kotlin.math.roundToInt

class AspectRatioDraweeView(context: Context?, attrs: AttributeSet?) : SimpleDraweeView(context, attrs) {

    private var aspectRatio: Float? = null

    init {
        readAspectRatio(attrs)
    }

    private fun readAspectRatio(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, StyleableAttrs.F, 0, 0).also { ta ->
            val value = ta.getFloat(StyleableAttrs.G, 0f)
            // A missing attribute reads as 0, so zero or a negative value leaves the view
            // measuring normally.
            aspectRatio = if (value > 0f) {
                value
            } else {
                null
            }
            ta.recycle()
        }
    }

    /**
     * Height becomes width divided by the ratio, rounded, and the parent's height spec is ignored;
     * for example, width 300 and ratio 1.5 give exactly 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var actualHeightMeasureSpec = heightMeasureSpec
        aspectRatio?.let { ratio ->
            actualHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (View.MeasureSpec.getSize(widthMeasureSpec) / ratio).roundToInt(),
                View.MeasureSpec.EXACTLY
            )
        }
        super.onMeasure(widthMeasureSpec, actualHeightMeasureSpec)
    }
}

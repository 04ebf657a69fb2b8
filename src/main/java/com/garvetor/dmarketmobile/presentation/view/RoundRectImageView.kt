/*
 * Clips the image to a rounded rectangle inside the padding before the image view draws. The image
 * and anything else the superclass draws get corners of the radius set in XML.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources3.StyleableAttrs

class RoundRectImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private var bounds = RectF()

    private var cornerRadius: Float = 0f

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.RoundRectImageView, 0, 0).let {
            cornerRadius = it.getDimensionPixelOffset(StyleableAttrs.RoundRectImageView_cornerRadius, 0).toFloat()
            it.recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        // Recomputed on every draw from the measured size minus the padding, so changes to padding
        // or size need no extra handling.
        bounds.set(paddingStart.toFloat(), paddingTop.toFloat(), measuredWidth.toFloat() - paddingEnd, measuredHeight.toFloat() - paddingBottom)
        clipPath.reset()
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
    }
}

/*
 * Makes the image view square by passing a single incoming spec for both dimensions, chosen by the
 * squareByWidth attribute.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.resources3.StyleableAttrs

class SquareImageView(context: Context, attrs: AttributeSet?)
    : AppCompatImageView(context, attrs) {

    private var squareByWidth = true

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        with (context.obtainStyledAttributes(attrs, StyleableAttrs.SquareImageView, 0, 0)) {

            squareByWidth = getBoolean(StyleableAttrs.SquareImageView_squareByWidth, true)

            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        // With squareByWidth true, which is the default, the width spec drives both sides; false
        // uses the height spec instead.
        val widthSpec = if (squareByWidth) widthMeasureSpec else heightMeasureSpec

        super.onMeasure(widthSpec, widthSpec)
    }
}

/*
 * Shifts a MaterialButton's compound drawables at layout time so that the icon and the text sit
 * together in the middle of the content area, instead of the drawable hugging an edge. After the
 * superclass lays out, onLayout measures the text with the button's paint. Then, for each drawable
 * side that is present, it resets the drawable's bounds to the origin and offsets them by half the
 * space left after the text and the drawable, adjusted by the drawable padding. Two Rect fields
 * are reused across layouts as scratch space.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/**
 * Custom implementation of a button that centers its drawable and text inside.
 */
class CenteredDrawableButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs) {
    /**
     * Positions in the four-element array that compoundDrawables returns.
     */
    companion object {
        private const val START = 0
        private const val TOP = 1
        private const val END = 2
        private const val BOTTOM = 3
    }

    /**
     * Scratch rectangles, created on first use and overwritten on every pass, so their contents
     * only mean something inside onLayout.
     */
    private val textBounds by lazy(::Rect)
    private val drawableBounds by lazy(::Rect)

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Offsets are only recalculated when the size or position changed. They are applied to the
        // drawable's bounds after moving them back to the origin.
        if (changed) {
            // Content box the drawable is centred in; for example, a width of 200 with 16 padding
            // on each side gives 168.
            val drawableWidthBounds = width - paddingStart - paddingEnd
            val drawableHeightBounds = height - paddingTop - paddingBottom

            if (text.isNotEmpty()) {
                // Tight box of the whole text as drawn by this paint; an empty text leaves a
                // zero-size box, so the drawable is centred on its own.
                paint.getTextBounds(text.toString(), 0, text.length, textBounds)
            } else {
                textBounds.setEmpty()
            }

            compoundDrawables.apply {
                getOrNull(START)?.let { drawable ->
                    drawable.copyBounds(drawableBounds)
                    // Resetting to the origin keeps offsets from adding up over repeated layouts.
                    drawableBounds.offsetTo(0, 0)
                    // With 168 free, text 80 wide, icon 24 wide, a zero padding offset and a
                    // drawable padding of 8: (168 - 80 - 24) / 2 - 8 = 24 pixels to the right.
                    // Integer division drops odd halves.
                    drawableBounds.offset(
                        (
                            drawableWidthBounds -
                                textBounds.width() -
                                drawableBounds.width() +
                                rightPaddingOffset
                            ) / 2 - compoundDrawablePadding,
                        0
                    )
                    drawable.bounds = drawableBounds
                }

                getOrNull(TOP)?.let { drawable ->
                    drawable.copyBounds(drawableBounds)
                    drawableBounds.offsetTo(0, 0)
                    drawableBounds.offset(
                        0,
                        (
                            drawableHeightBounds -
                                textBounds.height() -
                                drawableBounds.height() +
                                bottomPaddingOffset
                            ) / 2 - compoundDrawablePadding
                    )
                    drawable.bounds = drawableBounds
                }

                getOrNull(END)?.let { drawable ->
                    drawable.copyBounds(drawableBounds)
                    drawableBounds.offsetTo(0, 0)
                    // Mirror of the start case, giving a negative shift: with the same numbers,
                    // (80 + 24 - 168) / 2 + 8 = -24, which pulls the icon left toward the text.
                    drawableBounds.offset(
                        (textBounds.width() + drawableBounds.width() - drawableWidthBounds + leftPaddingOffset) / 2 + compoundDrawablePadding,
                        0
                    )
                    drawable.bounds = drawableBounds
                }

                getOrNull(BOTTOM)?.let { drawable ->
                    drawable.copyBounds(drawableBounds)
                    drawableBounds.offsetTo(0, 0)
                    drawableBounds.offset(
                        0,
                        (textBounds.height() + drawableBounds.height() - drawableHeightBounds + topPaddingOffset) / 2 + compoundDrawablePadding
                    )
                    drawable.bounds = drawableBounds
                }
            }
        }
    }
}

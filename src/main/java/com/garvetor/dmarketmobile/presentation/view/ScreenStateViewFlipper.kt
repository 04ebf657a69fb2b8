/*
 * Shows one of four screen states by flipping to a child whose index is set in XML for each state.
 * Assigning screen maps the state number through childIndexFor and displays that child. A state
 * with no index attribute maps to -1 and makes the setter throw IllegalStateException, and any
 * number outside 0..3 throws IllegalArgumentException.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import app.resources3.StyleableAttrs

class ScreenStateViewFlipper @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : ViewFlipper(context, attributeSet) {

    companion object

    var screen: Int = 0
        set(value) {
            // The field is stored before the lookup, so a failed assignment still leaves the new
            // value in screen.
            field = value
            setDisplayedChild(childIndexFor(value).let {
                if (it == -1) {
                    throw IllegalStateException("Trying to set an uninitialized screen state")
                }
                it
            })
        }

    private val loadingIndex: Int
    private val contentIndex: Int
    private val errorIndex: Int
    private val emptyIndex: Int

    init {
        context.obtainStyledAttributes(attributeSet, StyleableAttrs.ScreenStateViewFlipper).let {
            // -1 marks a state whose child index was not configured.
            loadingIndex = it.getInteger(StyleableAttrs.ScreenStateViewFlipper_loadingIndex, -1)
            contentIndex = it.getInteger(StyleableAttrs.ScreenStateViewFlipper_contentIndex, -1)
            errorIndex = it.getInteger(StyleableAttrs.ScreenStateViewFlipper_errorIndex, -1)
            emptyIndex = it.getInteger(StyleableAttrs.ScreenStateViewFlipper_emptyIndex, -1)
            it.recycle()
        }
    }

    // Maps a screen state (0..3) to the child index read from the attributes
    private fun childIndexFor(state: Int) = when (state) {
        0 -> loadingIndex
        1 -> contentIndex
        2 -> errorIndex
        3 -> emptyIndex
        else -> throw IllegalArgumentException()
    }
}

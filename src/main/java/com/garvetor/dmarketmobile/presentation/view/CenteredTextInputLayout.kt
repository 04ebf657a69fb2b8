package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.core.view.OneShotPreDrawListener
import androidx.transition.TransitionManager
import com.google.android.material.textfield.TextInputLayout

/**
 * Material text input layout that vertically centers the text while it is empty and not focused.
 * */
class CenteredTextInputLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputLayout(context, attrs, defStyleAttr) {

    init {
        // Runs once before the first draw and then removes itself, so the initial label placement
        // is never animated.
        OneShotPreDrawListener.add(this, PreDrawRefresher(this, this))
    }

    /**
     * Adjusts the bottom padding of the edit text according to its focus and text.
     *
     * @param animate - If true, the change is applied with a delayed transition; otherwise without animation.
     */
    private fun placeLabel(hasFocus: Boolean, hasText: Boolean, animate: Boolean) {
        val editText: EditText = editText ?: return
        if (animate) TransitionManager.beginDelayedTransition(this)
        // Deferred to the edit text's message queue, so the padding is computed from the height
        // and baseline at that later point.
        editText.post(PaddingAdjuster(editText, this, animate, hasFocus, hasText))
    }

    fun refreshLabel(animate: Boolean) {
        editText?.let {
            placeLabel(hasFocus(), !it.text.isNullOrEmpty(), animate)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val editText = editText ?: return
        val original: View.OnFocusChangeListener? = editText.onFocusChangeListener
        // Wraps any listener already set instead of replacing it; the wrapped one still runs
        // first.
        editText.onFocusChangeListener = FocusChangeListener(editText, original, this)
    }

    companion object {
        /**
         * Lets package helpers reach the private placeLabel.
         */
        fun placeLabelFor(layout: CenteredTextInputLayout, hasFocus: Boolean, hasText: Boolean, animate: Boolean) {
            layout.placeLabel(hasFocus, hasText, animate)
        }
    }
}

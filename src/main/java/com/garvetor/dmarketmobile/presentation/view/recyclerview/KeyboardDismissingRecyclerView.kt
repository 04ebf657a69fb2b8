/*
 * RecyclerView that hides the soft keyboard and clears focus once a single scroll gesture has
 * moved 48 pixels vertically in either direction. The scroll listener is built once in init but
 * only registered while attached: it is added in onAttachedToWindow and removed in
 * onDetachedFromWindow. The InputMethodManager is looked up lazily on first dismissal and cached.
 */
package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class KeyboardDismissingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : RecyclerView(context, attrs, defStyleAttr) {
    private var scrollListener: OnScrollListener? = null
    private var inputMethodManager: InputMethodManager? = null

    init {
        setupScrollListener()
    }

    private fun setupScrollListener() {
        scrollListener = object : OnScrollListener() {
            // Net vertical travel: scrolling down 30 then up 30 sums to 0 and does not trigger.
            private var scrollDistance = 0
            private var keyboardDismissed = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is SCROLL_STATE_IDLE; resetting here allows one dismissal per scroll
                // gesture.
                if (newState == 0) {
                    keyboardDismissed = false
                    scrollDistance = 0
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!keyboardDismissed) {
                    scrollDistance += dy
                    // Pixels as reported by onScrolled, not dp.
                    if (abs(scrollDistance) >= 48) {
                        keyboardDismissed = true
                        dismissKeyboard(true)
                    }
                }
            }
        }
    }

    private fun getInputMethodManager(): InputMethodManager? {
        return inputMethodManager
                ?: (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).also {
                    inputMethodManager = it
                }
    }

    /**
     * Public so callers can hide the keyboard directly; the flag chooses whether focus is dropped
     * too.
     */
    fun dismissKeyboard(clearFocus: Boolean) {
        getInputMethodManager()?.apply {
            hideSoftInputFromWindow(windowToken, 0)
        }
        if (clearFocus) {
            clearFocus()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scrollListener?.let(::addOnScrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollListener?.let(::removeOnScrollListener)
    }
}

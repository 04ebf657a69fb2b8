/*
 * A pull-to-refresh layout with the app's loader colours that tracks whether its spinner is on
 * screen. After each layout pass it checks the ImageView child found at inflation. It notifies the
 * listener only when visibility actually changes, so the initial hidden state is never reported.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources3.ColorResources
import kotlin.properties.Delegates

open class RefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var isSpinnerVisible by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            spinnerVisibilityListener?.onSpinnerVisibilityChanged(newValue)
        }
    }

    val spinnerVisible: Boolean
        get() = isSpinnerVisible

    private var spinnerVisibilityListener: SpinnerVisibilityListener? = null

    private var spinnerView: View? = null

    init {
        setProgressBackgroundColorSchemeResource(ColorResources.LOADER_BACKGROUND)
        setColorSchemeResources(ColorResources.LOADER_TINT)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Find spinner ImageView
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is ImageView) {
                spinnerView = child
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        spinnerView?.also {
            // The spinner counts as visible once its bottom edge is below the layout's top. For
            // example, top -40 with height 40 gives 0, so it is still hidden.
            isSpinnerVisible = (it.top + it.height) > 0
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops notifications.
     */
    fun setSpinnerVisibilityListener(spinnerListener: SpinnerVisibilityListener?) {
        spinnerVisibilityListener = spinnerListener
    }

    /**
     * Wraps the lambda in a listener. Like the other setter, it replaces the current listener.
     */
    fun setSpinnerVisibilityListener(spinnerListener: (Boolean) -> Unit) {
        spinnerVisibilityListener = object : SpinnerVisibilityListener {
            override fun onSpinnerVisibilityChanged(visible: Boolean) {
                spinnerListener(visible)
            }
        }
    }

    interface SpinnerVisibilityListener {
        fun onSpinnerVisibilityChanged(visible: Boolean)
    }
}

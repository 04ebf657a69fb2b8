package com.garvetor.dmarketmobile.presentation.view.motionlayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView

/**
 * Wrapper whose first child is expected to be a CardView;
 * the corner radius is forwarded to that child.
 */
class HackyCardViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Does nothing when there is no child. A first child that is not a CardView throws
     * ClassCastException.
     */
    fun setRadius(radius: Float) {
        (getChildAt(0) as CardView?)?.setRadius(radius)
    }
}

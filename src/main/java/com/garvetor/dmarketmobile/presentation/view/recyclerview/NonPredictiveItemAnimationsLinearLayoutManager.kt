/*
 * LinearLayoutManager that turns off predictive item animations. It allows scrolling only when
 * animationsEnabled is true and the linear layout allows that orientation. It can be built from
 * code with an orientation and a reverse flag, or from the XML attribute set.
 */
package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class NonPredictiveItemAnimationsLinearLayoutManager : LinearLayoutManager {
    private var animationsEnabled: Boolean = true

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    override fun canScrollHorizontally(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.canScrollVertically()
    }

    /**
     * False makes RecyclerView skip its pre-layout pass, so adapter changes animate as simple
     * appear and disappear.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    fun isNonPredictiveAnimationsEnabled(): Boolean = animationsEnabled
}

/*
 * GridLayoutManager that turns off predictive item animations and allows scrolling in a direction
 * only when animationsEnabled is true and the grid allows it. Two constructors are exposed: span
 * count from code, or the attribute set used when the manager is declared in XML.
 */
package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class NonPredictiveItemAnimationsGridLayoutManager : GridLayoutManager {

    private var animationsEnabled: Boolean = true

    override fun canScrollHorizontally(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.canScrollVertically()
    }

    /**
     * False makes RecyclerView skip the predictive pre-layout pass.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    fun isNonPredictiveAnimationsEnabled(): Boolean = animationsEnabled

    constructor(context: Context, spanCount: Int) : super(context, spanCount)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)
}

/*
 * FlexboxLayoutManager that turns off predictive item animations. It allows scrolling in a
 * direction only when animationsEnabled is true and the superclass allows that direction.
 */
package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayoutManager

class NonPredictiveItemAnimationsFlexBoxLayoutManager(
    context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var animationsEnabled: Boolean = true

    override fun canScrollHorizontally(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.canScrollVertically()
    }

    /**
     * False makes RecyclerView skip the predictive pre-layout pass, so changes animate as simple
     * appear and disappear.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    fun isNonPredictiveAnimationsEnabled(): Boolean = animationsEnabled
}

package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import com.google.android.flexbox.FlexboxLayoutManager

class NonPredictiveItemAnimationsFlexBoxLayoutManager(
    context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int
) : FlexboxLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    private var animationsEnabled: Boolean = true

    /**
     * Returns false whenever animationsEnabled is false, without consulting FlexboxLayoutManager.
     */
    override fun A(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.A()
    }

    override fun B(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.B()
    }

    /**
     * Always false, unlike A and B, which depend on the flag.
     */
    override fun Y1(): Boolean {
        return false
    }

    fun isNonPredictiveAnimationsEnabled(): Boolean = animationsEnabled
}

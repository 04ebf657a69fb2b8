package com.garvetor.dmarketmobile.presentation.view.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class NonPredictiveItemAnimationsGridLayoutManager : GridLayoutManager {

    private var animationsEnabled: Boolean = true

    /**
     * Returns false whenever animationsEnabled is false; otherwise GridLayoutManager decides.
     */
    override fun A(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.A()
    }

    override fun B(): Boolean {
        return isNonPredictiveAnimationsEnabled() && super.B()
    }

    /**
     * Always false, regardless of animationsEnabled, unlike A and B.
     */
    override fun Y1(): Boolean {
        return false
    }

    fun isNonPredictiveAnimationsEnabled(): Boolean = animationsEnabled

    constructor(context: Context, spanCount: Int) : super(context, spanCount)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)
}

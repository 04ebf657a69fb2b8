/*
 * Shows one text label per step in a single row, spread from edge to edge with space between the
 * labels and no wrapping. setSteps rebuilds the children only when the new list differs in content
 * from the stored one, so repeated identical calls do not inflate new views.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garvetor.dmarketmobile.databinding.ViewRangeSliderStepItemBinding
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import app.util.listsContentEqual

class RangeSliderStepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    private var steps: List<Any> = emptyList()

    init {
        flexWrap = FlexWrap.NOWRAP
        justifyContent = JustifyContent.SPACE_BETWEEN
    }

    fun setSteps(steps: List<Any>) {
        if (!this.steps.listsContentEqual(steps)) {
            populateSteps(steps)
            // The list is stored only after the views are rebuilt, so the next comparison is
            // against what is actually shown.
            this.steps = steps
        }
    }

    private fun populateSteps(steps: List<Any>) {
        removeAllViews()
        val layoutInflater = LayoutInflater.from(context)
        for (step in steps) {
            // Inflating with attachToParent set to true adds each label directly to this layout.
            // Each label shows the step's toString.
            ViewRangeSliderStepItemBinding.inflate(layoutInflater, this, true).textView.text = step.toString()
        }
    }
}

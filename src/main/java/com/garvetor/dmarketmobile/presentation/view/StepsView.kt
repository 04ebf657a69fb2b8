/*
 * Shows a horizontally scrolling row of numbered steps. Each step is in one of three states:
 * completed below the completed count, activated at it, and incomplete above it. Setting the
 * titles or the count goes through observed properties. Their observers either rebuild the row or
 * restyle only the steps whose state can move. Each step's views live in a holder, which is
 * indexed in a SparseArray and also stored in the view's tag, and array key i is kept matching
 * child i of the inner container.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.annotation.ArrayRes
import androidx.core.content.ContextCompat
import androidx.core.content.withStyledAttributes
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.garvetor.dmarketmobile.databinding.ViewStepsItemBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.resources3.DrawableRes
import app.resources3.StyleableAttrs
import app.util.getStringArrayOrNull

class StepsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Single child of the scroll view; holds one view per step in step order, with a divider drawn
     * between neighbours.
     */
    private val stepsContainer: LinearLayout
    /**
     * Assigning this runs StepTitlesObserver, which rebuilds the row only when the contents
     * differ.
     */
    private var stepTitles: Array<String> by StepTitlesObserver(emptyArray(), this)
    /**
     * Number of finished steps; the step at this index is the activated one. Assigning it runs
     * CompletedCountObserver.
     */
    private var completedCount: Int by CompletedCountObserver(0, this)
    private var inactiveBackground: Drawable? = null
    private var activeBackground: Drawable? = null
    private var checkIcon: Drawable? = null
    /**
     * Step holders keyed by index, kept aligned with the container's children by attachStepView
     * and removeStepView.
     */
    private val stepViews = SparseArray<StepViewHolder>()

    init {
        isHorizontalScrollBarEnabled = false
        isHorizontalFadingEdgeEnabled = true
        overScrollMode = OVER_SCROLL_NEVER

        val view = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )
            showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(context, DrawableRes.divider_steps)
        }

        stepsContainer = view
        addView(view)

        context.withStyledAttributes(attrs, StyleableAttrs.StepsView) {
            inactiveBackground = getDrawable(StyleableAttrs.StepsView_inactiveBackground)
            activeBackground = getDrawable(StyleableAttrs.StepsView_activeBackground)
            checkIcon = getDrawable(StyleableAttrs.StepsView_checkIcon)
            // Read last so the drawables above are already set when this assignment triggers
            // rebuildSteps and the new holders copy them.
            stepTitles = getStringArrayOrNull(StyleableAttrs.StepsView_stepTitles) ?: emptyArray()
        }
    }

    /**
     * A null id maps to an empty array and so clears all steps.
     */
    fun setSteps(@ArrayRes stepTitlesResourceId: Int?) {
        val steps = stepTitlesResourceId?.let(resources::getStringArray) ?: emptyArray()
        setSteps(steps)
    }

    fun setSteps(stepTitles: Array<String>) {
        this.stepTitles = stepTitles
    }

    /**
     * No range check: a count at or above the number of steps marks every step completed and
     * leaves none activated.
     */
    fun setCompleted(completedCount: Int) {
        this.completedCount = completedCount
    }

    /**
     * Restyles only the steps whose state can change between the two counts. With 5 steps going
     * from 2 to 4, the loop covers 2 until max(3, 4) = 4, so steps 2 and 3 become completed, and
     * step 4 is activated below. Going back from 4 to 2 covers 2 until 5: step 2 activated, 3 and
     * 4 incomplete.
     */
    private fun updateStepStates(oldCompletedCount: Int, newCompletedCount: Int) {
        // The step right after the previously completed ones was the active one, so it is refreshed too
        val lastChangedStepIndex =
            if (oldCompletedCount < stepTitles.size) oldCompletedCount + 1 else oldCompletedCount
        val firstChangedStepIndex = minOf(oldCompletedCount, newCompletedCount)

        for (changedStepIndex in firstChangedStepIndex until maxOf(lastChangedStepIndex, newCompletedCount)) {
            stepViews[changedStepIndex]?.state = getStepState(changedStepIndex, newCompletedCount)
        }

        // completedCount already holds the new value here, because the observer runs after the
        // change. The scroll is posted, so it runs from the message queue after this call returns,
        // and the step's x inside the container is the scroll offset that brings it to the left
        // edge.
        if (newCompletedCount < stepTitles.size) {
            stepViews[completedCount]?.let { stepHolder ->
                stepHolder.state = StepState.ACTIVATED
                post {
                    smoothScrollTo(stepHolder.root.x.toInt(), scrollY)
                }
            }
        }
    }

    /**
     * Brings the row in line with new titles while reusing step views. Trailing views are dropped
     * when the list shrinks. Each remaining index reuses its holder, taken from the array or else
     * from the child's tag, and only rewrites a changed title. Missing steps are created already
     * titled and styled, and the whole change animates as one delayed transition.
     */
    private fun rebuildSteps(oldStepTitles: Array<String>, newStepTitles: Array<String>) {
        TransitionManager.beginDelayedTransition(stepsContainer)
        if (newStepTitles.size < oldStepTitles.size) {
            // Remove from the end so the indices of the views still to remove stay valid
            for (index in oldStepTitles.lastIndex downTo newStepTitles.size) {
                removeStepView(index)
            }
        }
        newStepTitles.forEachIndexed { index, title ->
            val number = index + 1
            // Reused holders keep the number they were created with, which still equals index + 1
            // because views are only added or removed at the end.
            val state = getStepState(index, completedCount)

            var holder = stepViews[index]
            var created = false
            if (holder == null) {
                // Fall back to the holder stored in the tag of the container's child
                holder = stepsContainer.getChildAt(index)?.tag as? StepViewHolder
                // Stores the recovered holder, or null, back in the array so later lookups hit it
                // directly.
                stepViews.put(index, holder)
                if (holder == null) {
                    holder = createStepView(number)
                    holder.setTitle(title)
                    holder.state = state
                    attachStepView(index, holder)
                    created = true
                }
            }

            if (!created) {
                if (oldStepTitles.getOrNull(index) != title) {
                    holder.setTitle(title)
                }
                // Reapplying the state costs nothing when it is unchanged, because
                // StepStateObserver ignores equal values.
                holder.state = state
            }
        }
    }

    /**
     * Inserting at the same index in both places keeps array keys and child positions aligned.
     */
    private fun attachStepView(index: Int, holder: StepViewHolder) {
        stepViews.put(index, holder)
        stepsContainer.addView(holder.root, index)
    }

    private fun removeStepView(index: Int) {
        stepViews.remove(index)
        stepsContainer.removeViewAt(index)
    }

    /**
     * Inflated without attaching so the container's layout params apply; attachStepView adds it
     * later. The tag lets rebuildSteps recover the holder from the child.
     */
    private fun createStepView(number: Int): StepViewHolder {
        val binding = ViewStepsItemBinding
            .inflate(LayoutInflater.from(context), stepsContainer, false)
        val viewHolder = StepViewHolder(
            number = number,
            binding = binding,
            inactiveBackground = inactiveBackground,
            activeBackground = activeBackground,
            checkIcon = checkIcon,
        )
        binding.root.tag = viewHolder
        return viewHolder
    }

    /**
     * With a count of 2: steps 0 and 1 are completed, step 2 is activated, and step 3 onward is
     * incomplete.
     */
    private fun getStepState(stepIndex: Int, completedCount: Int): StepState {
        return when {
            stepIndex < completedCount -> StepState.COMPLETED
            stepIndex == completedCount -> StepState.ACTIVATED
            else -> StepState.INCOMPLETE
        }
    }

    private enum class StepState {
        INCOMPLETE,
        ACTIVATED,
        COMPLETED,
    }

    /**
     * Wraps one inflated step: the number goes in stepTitle, the title in stepSubtitle, and state
     * drives the icon and highlighting.
     */
    private class StepViewHolder(
        number: Int,
        private val binding: ViewStepsItemBinding,
        private val inactiveBackground: Drawable?,
        private val activeBackground: Drawable?,
        private val checkIcon: Drawable?,
    ) {
        val root: View = binding.root
        /**
         * Starts null so the first assigned state always differs and applies the styling.
         */
        var state: StepState? by StepStateObserver(null, this)

        init {
            binding.stepTitle.text = number.toString()
        }

        fun setTitle(title: String) {
            binding.stepSubtitle.text = title
        }

        private class StepStateObserver(
            initialValue: StepState?,
            private val holder: StepViewHolder,
        ) : ObservableProperty<StepState?>(initialValue) {

            /**
             * Completed and activated steps get the active background. Only completed steps show
             * the check icon, which replaces the hidden number. The subtitle's activated flag
             * follows the same split as the background.
             */
            override fun afterChange(property: KProperty<*>, oldValue: StepState?, newValue: StepState?) {
                if (oldValue != newValue) {
                    val state = newValue
                    val binding = holder.binding
                    TransitionManager.beginDelayedTransition(binding.root)
                    val stepIcon = binding.stepIcon
                    stepIcon.background = if (state != StepState.INCOMPLETE) {
                        holder.activeBackground
                    } else {
                        holder.inactiveBackground
                    }
                    stepIcon.setImageDrawable(
                        if (state == StepState.COMPLETED) {
                            holder.checkIcon
                        } else {
                            null
                        },
                    )
                    binding.stepTitle.isVisible = state != StepState.COMPLETED
                    binding.stepSubtitle.isActivated = state != StepState.INCOMPLETE
                }
            }
        }
    }

    private class StepTitlesObserver(
        initialValue: Array<String>,
        private val view: StepsView,
    ) : ObservableProperty<Array<String>>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: Array<String>,
            newValue: Array<String>,
        ) {
            // Compared by content, so a fresh array with equal titles causes no rebuild.
            if (!oldValue.contentDeepEquals(newValue)) {
                view.rebuildSteps(oldValue, newValue)
            }
        }
    }

    private class CompletedCountObserver(
        initialValue: Int,
        private val view: StepsView,
    ) : ObservableProperty<Int>(initialValue) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int,
        ) {
            // Equal values are skipped, so setting the current count again does nothing.
            if (oldValue != newValue) {
                view.updateStepStates(oldValue, newValue)
            }
        }
    }
}

/*
 * A bottom navigation bar inflated from a layout holds five tappable items, each mapped to a
 * Section. Tapping one marks it selected, unmarks the previous one and reports the new section to
 * a single listener. The bar slides off and back on screen by animating translationY between its
 * measured height and zero. It keeps at most one running hide animator and one running show
 * animator, and each direction cancels the other. The offset and the selection are saved into a
 * Bundle and restored through setCurrentItem. The bar also drives a numeric notification badge, a
 * profile avatar whose border tint follows selection, and a styled profile title.
 */
package com.garvetor.dmarketmobile.presentation.fragment.home2.view.bottomnavigation

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.facebook.drawee.view.SimpleDraweeView
import app.resources3.DefaultValues
import app.resources3.IntegerResources
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import sections.Section
import app.filter.label.TextState
import ui.animateVisibility

class HomeBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Read on first use and shared by every show and hide animation.
     */
    private val defaultAnimationDuration by lazy {
        resources.getInteger(IntegerResources.defaultAnimationDuration).toLong()
    }

    /**
     * These lookups resolve on first access, so they must not be read before View.inflate in init
     * has added the children.
     */
    private val userItemsView by lazy {
        findViewById<View>(ResourceIds.userItems)
    }

    private val marketItemsView by lazy {
        findViewById<View>(ResourceIds.marketItems)
    }

    private val exchangeItemsView by lazy {
        findViewById<View>(ResourceIds.exchangeItems)
    }

    private val transactionsHistoryView by lazy {
        findViewById<View>(ResourceIds.transactionsHistory)
    }

    private val userProfileView by lazy {
        findViewById<View>(ResourceIds.userProfile)
    }

    private val notificationsBadgeTextView by lazy {
        findViewById<TextView>(ResourceIds.notificationsBadge)
    }

    private val userProfileDraweeView by lazy {
        findViewById<SimpleDraweeView>(ResourceIds.userProfileImage)
    }

    private val userProfileTitleTextView by lazy {
        findViewById<TextView>(ResourceIds.userProfileTitle)
    }

    /**
     * mapOf keeps insertion order, so getSelectedItem checks the items in this order and returns
     * the first one that is selected.
     */
    private val itemViews by lazy {
        mapOf(
            Section.USER_ITEMS to userItemsView,
            Section.MARKET_ITEMS to marketItemsView,
            Section.EXCHANGE to exchangeItemsView,
            Section.TRANSACTIONS_HISTORY to transactionsHistoryView,
            Section.USER_PROFILE to userProfileView,
        )
    }

    /**
     * Each animator field is non-null only while an animation in that direction is running; null
     * lets the next call start a new one.
     */
    private var hideAnimator: Animator? = null
    private var showAnimator: Animator? = null
    private var onItemSelectedListener: ((Section) -> Unit)? = null

    init {
        View.inflate(context, LayoutIds.homeBottomNavigationView, this)

        userItemsView.setOnClickListener {
            setCurrentItem(Section.USER_ITEMS)
        }

        marketItemsView.setOnClickListener {
            setCurrentItem(Section.MARKET_ITEMS)
        }

        exchangeItemsView.setOnClickListener {
            setCurrentItem(Section.EXCHANGE)
        }

        transactionsHistoryView.setOnClickListener {
            setCurrentItem(Section.TRANSACTIONS_HISTORY)
        }

        userProfileView.setOnClickListener {
            setCurrentItem(Section.USER_PROFILE)
        }
    }

    /**
     * The animation starts from the current translationY, so an interrupted slide continues from
     * where the bar is. For example, from 40 toward 120 rather than restarting at 0.
     */
    private fun createTranslationAnimator(targetPositionY: Float): Animator {
        val animator = ValueAnimator.ofFloat(translationY, targetPositionY)
        animator.duration = defaultAnimationDuration
        animator.addUpdateListener { valueAnimator ->
            translationY = valueAnimator.animatedValue as Float
        }

        return animator
    }

    /**
     * Returns null when no view is selected, as happens before the first setCurrentItem call.
     */
    private fun getSelectedItem(): Section? {
        for ((section, view) in itemViews) {
            if (view.isSelected) {
                return section
            }
        }

        return null
    }

    /**
     * Only the border colour of the existing rounding params changes. If the hierarchy has none,
     * null is written back.
     */
    private fun updateUserProfileIconTint(isSelected: Boolean) {
        val context = context
        val tintColorResId = if (isSelected) DefaultValues.selectedIconTint else DefaultValues.unselectedIconTint
        val tintColor = ContextCompat.getColor(context, tintColorResId)
        val roundingParams = userProfileDraweeView.hierarchy.roundingParams?.setBorderColor(tintColor)
        userProfileDraweeView.hierarchy.roundingParams = roundingParams
    }

    fun hide(isAnimationEnabled: Boolean) {
        showAnimator?.cancel()

        // Hiding moves the bar down by its full height, for example to 120 for a bar 120 pixels
        // tall. Before measurement this is 0, which the early return treats as already hidden.
        val hiddenPositionY = measuredHeight.toFloat()
        if (translationY == hiddenPositionY) return

        if (!isAnimationEnabled) {
            hideAnimator?.cancel()
            translationY = hiddenPositionY
        } else if (hideAnimator == null) {
            val animator = createTranslationAnimator(hiddenPositionY)
            animator.duration = defaultAnimationDuration

            // Clearing the field on cancel lets a later hide create a fresh animator. Android also
            // calls onAnimationEnd after a cancel.
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) = Unit

                override fun onAnimationCancel(animation: Animator) {
                    hideAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    hideAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            animator.start()
            hideAnimator = animator
        }
    }

    fun show(isAnimationEnabled: Boolean) {
        hideAnimator?.cancel()

        // Zero offset means the bar is fully shown, so there is nothing to do.
        if (translationY == 0f) return

        if (!isAnimationEnabled) {
            showAnimator?.cancel()
            translationY = 0f
        } else if (showAnimator == null) {
            val animator = createTranslationAnimator(0f)

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    showAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) = Unit

                override fun onAnimationCancel(animation: Animator) {
                    showAnimator = null
                }

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            animator.start()
            showAnimator = animator
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Only a Bundle is unpacked here. Any other state goes to the superclass unchanged.
        if (state is Bundle) {
            super.onRestoreInstanceState(state.getParcelable("superState"))

            // The offset is restored at once without animation; a missing value counts as fully
            // shown.
            translationY = state.getFloat("currentTranslationY", 0f)

            val selectedItem = state.getParcelable<Section>("currentItem")
            if (selectedItem != null) {
                // Restoring through setCurrentItem also updates the profile tint and calls the
                // listener if one is already set.
                setCurrentItem(selectedItem)
            }
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The superclass state is nested under its own key. currentItem is null when nothing is
        // selected, and restore then skips it.
        return bundleOf(
            "superState" to super.onSaveInstanceState(),
            "currentTranslationY" to translationY,
            "currentItem" to getSelectedItem(),
        )
    }

    fun setCurrentItem(item: Section) {
        val oldSelectedItem = getSelectedItem()
        // Choosing the item that is already selected returns early, so the listener is not called
        // again.
        if (oldSelectedItem === item) {
            return // Already selected
        }

        // Update the user profile icon tint (if necessary)
        when {
            // when runs at most one branch. For example, going from USER_PROFILE to EXCHANGE
            // untints the avatar, deselects the profile view, selects the exchange view and passes
            // EXCHANGE to the listener.
            oldSelectedItem === Section.USER_PROFILE -> updateUserProfileIconTint(false)

            item === Section.USER_PROFILE -> updateUserProfileIconTint(true)
        }

        // With no previous selection, get(null) yields null and the deselect step is skipped.
        itemViews.get(oldSelectedItem)?.isSelected = false
        itemViews.get(item)?.isSelected = true

        onItemSelectedListener?.invoke(item)
    }

    var notificationsBadgeValue: Int = 0
        set(value) {
            field = value
            val textValue = value.toString()
            // Comparing the text first avoids rerunning the visibility animation when the value is
            // unchanged. The badge is shown only for values above 0, and it animates only while
            // attached to a window.
            if (textValue != notificationsBadgeTextView.text) {
                notificationsBadgeTextView.text = textValue

                animateVisibility(
                    notificationsBadgeTextView.isAttachedToWindow,
                    notificationsBadgeTextView,
                    value > 0,
                )
            }
        }

    /**
     * Only one listener is kept, and each call replaces the last.
     */
    fun setOnItemSelectedListener(listener: (Section) -> Unit) {
        onItemSelectedListener = listener
    }

    var userProfileAvatarUrl: String? = null
        set(url) {
            field = url
            // The URL is passed through as is, including null.
            userProfileDraweeView.setImageURI(url)
        }

    var userProfileTitleTextState: TextState? = null
        set(textState) {
            field = textState
            // A null state leaves the title text view as it was.
            textState?.applyTo(userProfileTitleTextView)
        }

    companion object
}

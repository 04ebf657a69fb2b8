/*
 * Builds a bar on ConstraintLayout that inflates its own child layout. During construction it
 * reads its XML attributes once to decide which children show, what text and icons they carry, and
 * where the title sits. After that, callers adjust the bar through setBalance,
 * setImageButtonViewVisibility and setTitleModeTabs, or reach the children through the public
 * getters. Every getter goes through the view binding, so the children must be inflated before any
 * getter runs. The status-bar inset becomes top padding.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.transition.TransitionManager
import androidx.transition.AutoTransition
import androidx.viewbinding.ViewBinding
import app.resources3.SpacingDimens
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.StyleableAttrs
import app.resources3.ColorResources
import app.ui3.TextWatcherAdapter
import app.ui3.TransitionCallbacks
import app.util.setCompoundDrawables
import app.util.setTextAnimated
import app.util.text
import com.garvetor.dmarketmobile.databinding.ViewActionBarBinding
import com.google.android.material.tabs.TabLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class ActionBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * In the layout preview, the layout is inflated and bound right here, which is why init skips
     * its own inflate in that mode. At run time, the delegate binds on first access through
     * ActionBarViewBinder, after init has inflated the children.
     */
    private val bindingDelegate = if (isInEditMode) {
        EagerViewBindingProperty(ViewActionBarBinding.bind(View.inflate(context, LayoutIds.x2, this)))
    } else {
        LazyViewBindingProperty(ActionBarViewBinder())
    }
    private val binding by bindingDelegate

    private val horizontalPadding by lazy { resources.getDimensionPixelOffset(DimenIds.b) }

    val titleView: AppCompatTextView
        get() = binding.title

    val titleTabLayout: TabLayout
        get() = binding.tabs

    val actionButtonView: AppCompatImageView
        get() = binding.rightIcon

    val actionView: AppCompatTextView
        get() = binding.subtitle

    val searchButtonView: AppCompatImageView
        get() = binding.favoriteIcon

    val imageButtonView: AppCompatImageView
        get() = binding.leftIcon

    val gameFilterImageView: AppCompatImageView
        get() = binding.avatar

    val customLayoutContainer: FrameLayout
        get() = binding.container

    /**
     * Root of the layout inflated from attribute g, or null when that attribute was absent and the
     * container is empty.
     */
    val customLayoutContainerRoot: View?
        get() = customLayoutContainer.children.firstOrNull()

    private val balanceView: TextSwitcher
        get() = binding.switcher

    init {
        // This attaches the layout's children to this view, unless the layout preview already did.
        // Every binding accessor used below needs those children to exist.
        if (!isInEditMode) View.inflate(context, LayoutIds.x2, this)
        minHeight = resources.getDimensionPixelOffset(SpacingDimens.d)

        updatePadding(
            left = horizontalPadding,
            right = horizontalPadding
        )

        // Passing 0 for both defaults reads values only from the tag and its style attribute, not
        // from a theme default style. Every value must be read before the recycle call below.
        val ta = context.obtainStyledAttributes(
            attrs, StyleableAttrs.a, /*defStyleAttr*/0, /*defStyleRes*/0
        )

        // Falls back to ColorResources.a when the attribute is unset; the same color tints the
        // left button and the tab indicator.
        val imageButtonColor = ta.getColor(
            StyleableAttrs.b,
            ResourcesCompat.getColor(
                ta.resources,
                ColorResources.a,
                null
            )
        )
        imageButtonView.setColorFilter(imageButtonColor)
        titleTabLayout.setSelectedTabIndicatorColor(imageButtonColor)

        // getResourceId returns 0 for a missing attribute, and takeIf maps that to null, so the
        // run branch hides the button instead.
        ta.getResourceId(StyleableAttrs.f, 0).takeIf { it != 0 }?.let {
            imageButtonView.setImageResource(it)
        } ?: run {
            imageButtonView.isVisible = false
        }

        if (ta.getBoolean(StyleableAttrs.h, false)) {
            gameFilterImageView.isVisible = true
        } else {
            gameFilterImageView.isGone = true
        }

        // With no title attribute, the title starts gone and a watcher shows or hides it as text
        // is set or cleared later; a title given in XML gets no watcher.
        ta.getString(StyleableAttrs.j)?.let {
            titleView.text = it
        } ?: run {
            titleView.isGone = true
            titleView.addTextChangedListener(
                TextWatcherAdapter.FACTORY.ofTextChanged(::updateTitleVisibility)
            )
        }

        val titleTabsMode = ta.getInteger(StyleableAttrs.k, 0)
        setTitleModeTabs(titleTabsMode == 1)
        // Needed because setTitleModeTabs(false) has just made the title visible. With no title
        // attribute and mode 0, the title goes gone, then visible, and this hides it again.
        if (titleView.text.isNullOrEmpty()) titleView.isGone = true
        if (isInEditMode && titleTabsMode == 1) { // Sample tabs for the layout preview
            titleTabLayout.addTab(TabLayout.Tab().apply { text = "Title 1" })
            titleTabLayout.addTab(TabLayout.Tab().apply { text = "Title 2" })
        }
        val titlePosition = ta.getInteger(StyleableAttrs.l, 0)
        // Cloning copies every child's current constraints, so only the title's start and end
        // links change before applyTo writes them back. Position 0 ties both sides to the parent;
        // any other value fits the title between leftIcon and rightIcon.
        ConstraintSet().apply {
            clone(this@ActionBarView)
            if (titlePosition == 0) {
                connect(
                    ResourceIds.title,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START
                )
                connect(
                    ResourceIds.title,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
            } else {
                connect(
                    ResourceIds.title,
                    ConstraintSet.START,
                    ResourceIds.leftIcon,
                    ConstraintSet.END
                )
                connect(
                    ResourceIds.title,
                    ConstraintSet.END,
                    ResourceIds.rightIcon,
                    ConstraintSet.START
                )
            }
        }.applyTo(this)

        ta.getString(StyleableAttrs.c)?.let {
            actionView.text = it
            actionView.isVisible = true
        } ?: run {
            actionView.isGone = true
        }

        ta.getBoolean(StyleableAttrs.i, false).let {
            searchButtonView.isVisible = it
        }

        ta.getResourceId(StyleableAttrs.d, 0).takeIf { it != 0 }?.let {
            actionButtonView.setImageResource(it)
        } ?: run {
            actionButtonView.isGone = true
        }

        // The chosen layout is attached to the container, so customLayoutContainerRoot returns its
        // root; without the attribute the container stays gone.
        ta.getResourceId(StyleableAttrs.g, 0).takeIf { it != 0 }?.let { res ->
            LayoutInflater.from(context).inflate(res, customLayoutContainer)
            customLayoutContainer.isVisible = true
        } ?: run {
            customLayoutContainer.isGone = true
        }

        val balanceViewDrawableRes = ta.getResourceId(StyleableAttrs.e, 0)
            .takeIf { it != 0 }
        ta.recycle()
        setupBalanceView(balanceViewDrawableRes)
    }

    /**
     * Applies the top inset as top padding and consumes the insets
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        WindowInsetsCompat.toWindowInsetsCompat(insets).apply {
            // Ignoring visibility keeps the same top padding while the status bar is hidden; left,
            // right and bottom padding stay as they are.
            val top = getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top
            setPadding(paddingLeft, top, paddingRight, paddingBottom)
        }
        // Consuming the insets keeps them from reaching the children; API 30 and up has a ready
        // constant, and older versions use the deprecated call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets.CONSUMED
        } else {
            @Suppress("DEPRECATION")
            insets.consumeSystemWindowInsets()
        }
    }

    /**
     * Ensures that insets are applied on view attached
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only for views marked fitsSystemWindows; when the root insets are null, nothing is
        // dispatched.
        if (fitsSystemWindows) {
            ViewCompat.getRootWindowInsets(this)?.let {
                ViewCompat.dispatchApplyWindowInsets(this, it)
            }
        }
    }

    /**
     * Null or empty hides the balance; any other value shows it and hands the text to
     * setTextAnimated on the switcher set up in setupBalanceView.
     */
    fun setBalance(value: String?) {
        if (value.isNullOrEmpty()) {
            balanceView.isGone = true
        } else {
            balanceView.isVisible = true
            balanceView.setTextAnimated(value)
        }
    }

    fun setImageButtonViewVisibility(isButtonVisible: Boolean) {
        imageButtonView.setViewVisibilityAnimated(isButtonVisible)
    }

    /**
     * Allows to switch title to Tabs mode and back
     */
    fun setTitleModeTabs(isEnabled: Boolean) {
        // Afterwards exactly one of the title and the tabs is visible. Turning tabs off shows the
        // title even when it is empty, so callers with no title must hide it again.
        if (isEnabled) {
            titleView.isGone = true
        } else {
            titleView.isVisible = true
        }
        if (isEnabled) {
            titleTabLayout.isVisible = true
        } else {
            titleTabLayout.isGone = true
        }
    }

    /**
     * Used by the lazy delegate with this view as the group; bind looks the children up by id, so
     * it works only after inflation.
     */
    class ActionBarViewBinder : (ViewGroup) -> ViewActionBarBinding {

        override fun invoke(viewGroup: ViewGroup): ViewActionBarBinding {
            return ViewActionBarBinding.bind(viewGroup)
        }
    }

    /**
     * Padding and drawable are both null when no drawable resource was given. Otherwise the
     * drawable gets square bounds of SpacingDimens.c pixels, and one instance goes to each view
     * the factory creates.
     */
    private fun setupBalanceView(@DrawableRes balanceViewDrawableRes: Int?) {
        val compoundViewPadding: Int? = balanceViewDrawableRes?.let {
            resources.getDimensionPixelSize(SpacingDimens.b)
        }
        val drawable: Drawable? = balanceViewDrawableRes?.let {
            ResourcesCompat.getDrawable(resources, it, null)
                ?.also { drawable ->
                    val drawableSize = resources.getDimensionPixelSize(SpacingDimens.c)
                    drawable.setBounds(0, 0, drawableSize, drawableSize)
                }
        }

        balanceView.apply {
            // TextSwitcher calls the factory as soon as it is set, creating its two child views,
            // so the drawable and padding must already be ready.
            setFactory { createBalanceView(this, drawable, compoundViewPadding) }
            when {
                text.isNullOrEmpty() -> isGone = true
                else -> isVisible = true
            }
            setInAnimation(
                context, android.R.anim.fade_in
            )
            setOutAnimation(
                context, android.R.anim.fade_out
            )

        }
    }

    /**
     * Inflated without attaching because the switcher adds the view itself. The icon and padding
     * are applied only when the layout root is a TextView and both values exist.
     */
    private fun createBalanceView(balanceView: TextSwitcher, drawable: Drawable?, compoundViewPadding: Int?): View {
        val layout = LayoutInflater.from(balanceView.context).inflate(
            LayoutIds.y2,
            balanceView, false
        )
        if (layout is TextView) {
            drawable?.let { actualDrawable ->
                compoundViewPadding?.let { actualPadding ->
                    layout.compoundDrawablePadding = actualPadding
                    layout.setCompoundDrawables(left = actualDrawable)
                }
            }
        }
        return layout
    }

    private fun updateTitleVisibility(
        sequence: CharSequence?,
        @Suppress("UNUSED_PARAMETER") startIndex: Int,
        @Suppress("UNUSED_PARAMETER") beforeIndex: Int,
        @Suppress("UNUSED_PARAMETER") afterIndex: Int
    ) {
        titleView.isVisible = !sequence.isNullOrEmpty()
    }

    private fun View.setViewVisibilityAnimated(isVisible: Boolean) {
        // The tag holds the target of a transition still running, so repeated calls compare
        // against where the view is heading. Example: a visible button gets false and the tag
        // becomes false; a second false before the transition pauses sees false and does nothing.
        val currentVisibility = tag as? Boolean ?: (visibility == View.VISIBLE)
        if (currentVisibility != isVisible) {
            tag = isVisible
            // The transition covers the whole bar, so other layout changes in the same frame
            // animate too; its pause callback clears the tag.
            TransitionManager.beginDelayedTransition(
                this@ActionBarView, AutoTransition().addListener(
                    TransitionCallbacks(
                        pauseAction = {
                            tag = null
                        }
                    )
                )
            )
            isVisible.let { visibility ->
                this.isVisible = visibility
            }
        }
    }

    companion object
}

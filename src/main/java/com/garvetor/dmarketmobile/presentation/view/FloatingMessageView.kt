/*
 * Container for a floating message. It inflates its own layout of a message text, an optional
 * custom content slot and a close icon, and sets them through a lazily created view binding.
 * Callers fill the text with setTextState, put one custom view into the slot with setCustomView
 * and read it back with getCustomView. They manage the close icon with the listener setters or
 * setCloseIconVisible.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.filter.label.TextState
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.databinding.ViewFloatingMessageBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty

class FloatingMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The binding is created from this view on first access, in the layout editor too
    private val binding by LazyViewBindingProperty<ViewGroup, ViewFloatingMessageBinding> { viewGroup: ViewGroup -> ViewFloatingMessageBinding.bind(viewGroup) }

    private var closeClickListener: OnCloseClickListener? = null

    init {
        // Attaches the layout as children of this view before the binding is first read, so bind
        // finds its views.
        LayoutInflater.from(context).inflate(LayoutIds.view_floating_message, this, true)

        // Set with the children, so a view made in code closes too. The listener is read at click
        // time, so it can be replaced later without rebinding.
        binding.iconView.setOnClickListener { closeClickListener?.onClick() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setBackgroundResource(DrawableRes.bg_floating_message)
    }

    fun setTextState(textState: TextState?) {
        if (textState == null) {
            // Null clears the text instead of leaving the previous one in place.
            binding.messageView.text = ""
        } else {
            textState.applyTo(binding.messageView)
        }
    }

    fun setCustomView(customView: View?) {
        // The group is hidden when the slot is empty. The container is cleared first, so it never
        // holds more than one view.
        binding.contentGroup.isVisible = customView != null

        binding.containerLayout.apply {
            removeAllViews()
            if (customView != null) addView(customView)
        }
    }

    fun setCustomView(@LayoutRes layoutResId: Int) {
        // Inflated against this view for its layout params but not attached; setCustomView then
        // adds it to the container.
        setCustomView(LayoutInflater.from(context).inflate(layoutResId, this, false))
    }

    fun setOnCloseClickListener(listener: OnCloseClickListener?) {
        closeClickListener = listener
        // A null listener hides the icon; a non-null one shows it.
        binding.iconView.isVisible = listener != null
    }

    fun setOnCloseClickListener(listener: () -> Unit) {
        closeClickListener = object : OnCloseClickListener {
            override fun onClick() {
                listener()
            }
        }
        binding.iconView.isVisible = true
    }

    fun getCustomView(): View? {
        // Null when no custom view is set.
        return binding.containerLayout.getChildAt(0)
    }

    fun setCloseIconVisible(isVisible: Boolean) {
        // Changes only the icon's visibility; the stored listener stays.
        binding.iconView.isVisible = isVisible
    }

    interface OnCloseClickListener {
        fun onClick()
    }
}

/*
 * Shows a spinner with an optional message over a colored background, set up once from XML
 * attributes and adjusted at runtime. Construction pads the view, makes it clickable and
 * focusable, inflates its child layout into itself, then reads the attributes. After that,
 * setSpinnerColor and the setText overloads update the bound children.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.transition.TransitionManager
import app.resources3.LayoutIds
import app.resources3.StyleableAttrs
import app.resources3.SpacingDimens
import app.resources3.ColorResources
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.garvetor.dmarketmobile.databinding.ViewLoadingBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    /**
     * The binding is created from this view on first access, in the layout editor too.
     */
    private val binding : ViewLoadingBinding by LazyViewBindingProperty<ViewGroup, ViewLoadingBinding> { viewGroup: ViewGroup -> ViewLoadingBinding.bind(viewGroup) }

    /**
     * Maps the integer stored in the backgroundStyle XML attribute to a background color resource.
     */
    enum class BackgroundStyle(val code: Int, @ColorRes val colorResId: Int) {
        TRANSPARENT(0, ColorResources.background_transparent),
        FADED(1, ColorResources.background_faded),
        OPAQUE(2, ColorResources.background_opaque);

        companion object {
            /**
             * A code with no matching entry falls back to the default, so fromCode(5) gives FADED.
             */
            fun fromCode(code: Int): BackgroundStyle =
                entries.find { it.code == code } ?: getDefault()

            fun getDefault(): BackgroundStyle = FADED
        }
    }

    /**
     * The initializer writes the field without running the setter, so no background exists until
     * init assigns this property.
     */
    var backgroundStyle: BackgroundStyle = BackgroundStyle.getDefault()
        set(value) {
            field = value
            // Each assignment replaces the background with a new solid drawable whose color is
            // resolved without a theme.
            background =
                ColorDrawable(ResourcesCompat.getColor(resources, value.colorResId, null))
        }

    init {
        val padding = resources.getDimensionPixelSize(SpacingDimens.content_padding)
        setPaddingRelative(padding, padding, padding, padding)
        // Being clickable lets this view consume taps, so they do not reach views beneath it.
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true

        // The layout must be inflated before the attribute block below, which uses binding.spinner
        // and binding.messageText.
        LayoutInflater.from(context).inflate(LayoutIds.view_loading, this, true)

        // Load the styled attributes and set their properties
        context.obtainStyledAttributes(attrs, StyleableAttrs.LoadingView, 0, 0).apply {
            // A missing attribute reads as FADED's code and still passes through the setter, so a
            // background is always set.
            backgroundStyle = BackgroundStyle.fromCode(
                getInteger(StyleableAttrs.LoadingView_backgroundStyle, BackgroundStyle.getDefault().code)
            )

            val textColor = getColor(StyleableAttrs.LoadingView_spinnerColor,
                ResourcesCompat.getColor(resources, ColorResources.spinner_default, null))
            val text = getString(StyleableAttrs.LoadingView_text)

            binding.spinner.setColor(textColor)

            // An absent or empty text attribute hides the message with GONE, so it takes no space.
            binding.messageText.apply {
                setText(text)
                visibility =
                    if (!text.isNullOrEmpty()) View.VISIBLE
                    else View.GONE
            }

            recycle()
        }
    }

    /**
     * Takes a color resource id, not a color int, and resolves it without a theme.
     */
    fun setSpinnerColor(@ColorRes spinnerColorResourceId: Int) {
        val spinnerColor = ResourcesCompat.getColor(resources, spinnerColorResourceId, null)
        binding.spinner.setColor(spinnerColor)
    }

    fun setText(@StringRes textResourceId: Int?) {
        // A null id clears the message, which the String overload then hides.
        val text = if (textResourceId != null) context.getString(textResourceId) ?: "" else ""
        setText(text)
    }

    fun setText(textString: String) {
        // A transition starts only while the message is hidden, so showing it is animated but
        // clearing a visible message hides it at once.
        if (binding.messageText.visibility != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(this)
        }

        binding.messageText.apply {
            setText(textString)
            visibility =
                if (textString.isNotEmpty()) View.VISIBLE
                else View.GONE
        }
    }

    companion object
}

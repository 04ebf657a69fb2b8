/*
 * Draws a typing indicator from a TypingIndicatorRendering. Each handle call transforms the
 * current rendering, sets the background drawable, recolors it when a background color is given,
 * and reattaches the dot animation with its optional tint. init applies the theme style and
 * inflates the layout before calling handle with the identity function, so the initial rendering
 * is shown at construction.
 */
package typingindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.vectordrawable.graphics.drawable.c_2
import animation.AnimatedDrawables
import resources2.DrawableIds
import resources2.MenuIds
import resources2.ResultHandler
import resources2.StyleIds
import resources2.ViewIds

public class TypingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes), ResultHandler<TypingIndicatorRendering> {

    private var rendering: TypingIndicatorRendering = TypingIndicatorRendering()
    private var indicatorDrawable: c_2? = null

    init {
        // Passing false as force keeps attributes the theme already defines.
        context.theme.applyStyle(StyleIds.typingIndicatorTheme, false)
        inflate(context, MenuIds.typingIndicatorLayout, this)
        handle { it }
    }

    override fun handle(renderingUpdate: (TypingIndicatorRendering) -> TypingIndicatorRendering) {
        rendering = renderingUpdate(rendering)

        // Reset the background drawable, then apply the rendering's background color to it, if any.
        setBackgroundResource(DrawableIds.typingIndicatorBackground)
        // The cast skips the recolor when the background is not a GradientDrawable.
        rendering.state.backgroundColor?.let { backgroundColor ->
            (background as? GradientDrawable)?.setColor(backgroundColor)
        }
        bindIndicatorDrawable()
    }

    private fun bindIndicatorDrawable() {
        val dotView: ImageView = findViewById(ViewIds.typingIndicator)
        // The previous drawable is stopped before it is replaced, so its animation is not left
        // running.
        indicatorDrawable?.stop()
        indicatorDrawable = AnimatedDrawables.attach(dotView, DrawableIds.typingIndicatorAnimation)
        // Tint is applied only when dotColor is set and attach returned a drawable.
        rendering.state.dotColor?.let { dotColor ->
            indicatorDrawable?.setTint(dotColor)
        }
    }
}

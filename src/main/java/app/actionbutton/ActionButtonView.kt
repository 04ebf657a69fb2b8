/*
 * Draws an ActionButtonRendering onto a Material button. Each handle call applies an update to the
 * held rendering, then refreshes the text, colors, click listener, loading icon and corner shape
 * from the new state. The click listener and loadingCallback read the rendering field only when
 * they fire, so they act on the latest state.
 */
package app.actionbutton

import com.google.android.material.shape.ShapeAppearanceModel
import resources2.ResultHandler

/**
 * Button displaying the state of an [ActionButtonRendering], running a loading animation while
 * the state is loading.
 */
class ActionButtonView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attributeSet: android.util.AttributeSet? = null,
    defStyle: Int = resources2.AttrIds.actionButtonStyle
) : com.google.android.material.button.MaterialButton(context, attributeSet, defStyle),
    ResultHandler<ActionButtonRendering> {

    private val loadingDrawable = androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
        .create(context, resources2.DrawableIds.loadingAnimation)

    // Restarts the animation from the callback while the state is loading.
    private val loadingCallback =
        object : androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
            override fun b(drawable: android.graphics.drawable.Drawable) {
                // Reads the current rendering, so once a later handle call clears isLoading the
                // animation is not started again.
                if (rendering.state.isLoading) loadingDrawable?.start()
            }
        }

    /**
     * Declared before init so the default rendering exists when init calls handle.
     */
    private var rendering = ActionButtonRendering()

    init {
        layoutParams =
            android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        handle { it }
    }

    override fun handle(renderingUpdate: ((ActionButtonRendering) -> ActionButtonRendering)) {
        // Keep track of the updated properties of the ActionButtonState
        this.rendering = renderingUpdate(this.rendering)
        // While loading, the label is blanked so only the animated icon shows; the state text
        // itself is kept.
        this@ActionButtonView.text = if (rendering.state.isLoading) "" else rendering.state.text

        (rendering.state.backgroundColor ?: viewutils.ThemeColors.resolveColor(context, i.a_2.q))
            .also { setBackgroundColor(it) }
        // A null textColor leaves the current text color in place, unlike the background, which
        // falls back to a theme color.
        rendering.state.textColor?.also { setTextColor(it) }

        if (rendering.state.isSupported) {
            setOnClickListener(
                viewutils.ClickListeners.throttled {
                    rendering.state.run {
                        if (!uri.isNullOrEmpty() && urlSource != null && android.webkit.URLUtil.isValidUrl(uri)) {
                            rendering.onActionButtonClicked(uri, urlSource)
                        } else if (!actionId.isNullOrEmpty()) {
                            // Here text is the state's text, so the postback gets the label even
                            // while the view shows an empty one.
                            rendering.onPostbackButtonClicked(actionId, this.text)
                        }
                    }
                }
            )
            // Without a loading drawable, handle returns here and skips both the loading setup and
            // the corner-size step.
            loadingDrawable ?: return

            rendering.state.loadingColor?.also {
                post {
                    loadingDrawable.setColorFilter(
                        androidx.core.graphics.BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            it,
                            androidx.core.graphics.BlendModeCompat.SRC_ATOP
                        )
                    )
                }
            }

            // Configure view for loading state
            if (rendering.state.isLoading) {
                setMinimumWidth(width) // set to existing width to keep original size of button

                contentDescription = resources.getString(resources2.StringIds.loadingContentDescription)

                // Display & start the animation
                icon = loadingDrawable
                loadingDrawable.b(loadingCallback)
                loadingDrawable.start()
            } else {
                // Undoes the width lock from the loading branch so the button can size to its text
                // again.
                setMinimumWidth(0)
                setTextScaleX(1f)
                contentDescription = null
                icon = null
                loadingDrawable.setCallback(null)
                loadingDrawable.stop()
            }
        } else {
            isClickable = false
        }

        // Applies the corner size once the text spans the configured number of lines
        val value = android.util.TypedValue()

        context.resources.getValue(resources2.ColorIds.cornerSizeFactor, value, true)
        val factor = value.float
        val textAreaLineHeight = resources.getInteger(resources2.LayoutIds.cornerLineCount)
        // Posted so lineCount reflects the layout with the new text; with a configured count of 2,
        // text wrapping to 3 lines gets the corner factor.
        post {
            if (lineCount >= textAreaLineHeight) {
                shapeAppearanceModel =
                    ShapeAppearanceModel().withCornerSize(factor)
            }
        }
    }
}

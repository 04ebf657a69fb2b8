/*
 * A carousel card holder showing a title, a description, an optional image and a column of action
 * buttons. The init block reads a float resource once into fontScale, and bind later uses it as
 * the alpha of the card's stroke. Each bind recolours the card, rebuilds every button from the
 * item's actions, cancels any pending image load, and starts a new load only for image media.
 */
package app.support.carousel

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.support.util.ColorUtils
import app.support.util.ViewUtils
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import resources2.AttrIds
import resources2.ColorIds
import resources2.MenuIds
import resources2.ViewIds
import kotlin.math.roundToInt
import zendesk.ui.android.common.button.ButtonView

internal class CarouselItemViewHolder private constructor(
    itemView: View,
    private val imageLoader: ImageLoader
) : ViewHolder(itemView) {

    private val carouselContainer: LinearLayout = itemView.findViewById(ViewIds.carouselItemContainer)
    private val titleView: TextView = itemView.findViewById(ViewIds.carouselItemTitle)
    private val descriptionView: TextView = itemView.findViewById(ViewIds.carouselItemDescription)
    private val imageView: ImageView = itemView.findViewById(ViewIds.carouselItemImage)
    private val buttonContainer: LinearLayout = itemView.findViewById(ViewIds.carouselButtonContainer)
    /**
     * This is the handle of the latest image load. The next bind cancels it so that an old item's
     * image cannot land in this view.
     */
    private var activeRenderDisposable: Disposable? = null
    /**
     * This stays 0 until init calls loadFontScale; after that, bind uses it only as the stroke
     * alpha.
     */
    private var fontScale: Float = 0f

    init {
        loadFontScale()
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            imageLoader: ImageLoader
        ): CarouselItemViewHolder {
            val view = layoutInflater.inflate(MenuIds.carouselItemLayout, parent, false)
            return CarouselItemViewHolder(view, imageLoader)
        }
    }

    private fun loadFontScale() {
        val typedValue = TypedValue()
        // Passing true resolves resource references. Reading typedValue.float requires the
        // resolved resource to be a float value.
        itemView.context.resources.getValue(ColorIds.carouselStrokeAlpha, typedValue, true)
        fontScale = typedValue.float
    }

    /**
     * Each call appends one full-width button to buttonContainer. In bind, enabled is false only
     * for fallback actions.
     */
    private fun addActionButton(action: ItemAction, backgroundColor: Int, foregroundColor: Int, enabled: Boolean = true) {
        val button = ButtonView(itemView.context).apply {
            id = ViewIds.carouselActionButton
            render {
                it.toBuilder()
                    .onClick { action.onInvoke(action) }
                    .updateState { state ->
                        state.copy(
                            label = action.label,
                            icon = action.icon,
                            isEnabled = enabled,
                            textColor = foregroundColor,
                            backgroundColor = backgroundColor
                        )
                    }
                    .build()
            }
        }
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            ViewUtils.resolveAttributes(itemView.context, intArrayOf(AttrIds.carouselButtonAttr))
            // Buttons get 2dp of space above and 10dp below; this is converted to pixels for the
            // current display.
            setMargins(0, ViewUtils.dpToPx(2), 0, ViewUtils.dpToPx(10))
        }
        buttonContainer.addView(button, layoutParams)
    }

    fun bind(rendering: CarouselLayoutParams, cellData: CarouselListItem.ListItem) {
        (carouselContainer.background as? GradientDrawable)?.apply {
            // mutate gives this drawable its own state, so the colour and stroke set here do not
            // leak into other views built from the same resource.
            mutate()
            setColor(rendering.backgroundColor)
            setStroke(
                carouselContainer.resources.getDimension(ColorIds.carouselStrokeWidth).roundToInt(),
                ColorUtils.withAlpha(rendering.textColor, fontScale)
            )
        }
        titleView.text = cellData.title
        descriptionView.text = cellData.description
        titleView.setTextColor(rendering.textColor)
        descriptionView.setTextColor(rendering.textColor)
        // Old buttons are cleared first; without this, each bind would append more buttons to the
        // previous ones.
        buttonContainer.removeAllViews()
        cellData.actions.forEach { action ->
            if (action is ItemAction.FallbackAction) {
                addActionButton(action, rendering.fallbackActionBackgroundColor, rendering.fallbackActionTextColor, enabled = false)
            } else {
                addActionButton(action, rendering.actionBackgroundColor, rendering.actionTextColor)
            }
        }
        // The earlier load is cancelled before branching, so it cannot fill an image view that is
        // about to be hidden or reloaded.
        activeRenderDisposable?.dispose()
        // For example, mediaType "image/png" with a URL loads the image, while "video/mp4" or a
        // null type hides the view. A null mediaType yields null, which is not equal to true.
        if (cellData.mediaUrl != null && cellData.mediaType?.contains("image") == true) {
            imageView.visibility = View.VISIBLE
            val request = ImageRequest.Builder(itemView.context)
                .data(cellData.mediaUrl)
                .target(imageView)
                .build()
            activeRenderDisposable = imageLoader.enqueue(request)
        } else {
            imageView.visibility = View.GONE
        }

    }

}

/*
 * Shows a list of UsdActionViewState.Element rows in a RecyclerView, each inflated from the wide
 * method layout. onCreateViewHolder inflates a row, and onBindViewHolder hands the element and the
 * adapter's private notifyItemClicked to the holder. The holder fills the image, icon visibility
 * and texts, and wires the row click to report element.id. Clicks reach outside code only through
 * the single listener stored by setOnItemClickListener, and list updates go through ListAdapter
 * diffing with the companion's callback.
 */
package com.garvetor.dmarketmobile.presentation.fragment.usdaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.isDebug
import app.resources3.DefaultValues
import app.resources3.LayoutIds
import app.ui3.TextDrawable
import android.util.TypedValue
import app.util.bindText
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.ViewItemUsdActionMethodWideBinding
import common.formatCardNumber
import app.resources3.SpacingDimens
import app.resources3.FontResources
import by.kirich1409.viewbindingdelegate.viewBinding

class UsdActionAdapter : ListAdapter<UsdActionViewState.Element, UsdActionAdapter.UsdActionViewHolder>(diffCallback) {

    /**
     * A fun interface, so setOnItemClickListener can build one from a lambda with SAM syntax.
     */
    fun interface ItemClickListener {
        fun onItemClick(id: String)
    }

    class UsdActionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ViewItemUsdActionMethodWideBinding by viewBinding(ViewItemUsdActionMethodWideBinding::bind)
        /**
         * LazyThreadSafetyMode.NONE skips synchronization because a holder is only touched on the
         * main thread, and each value is resolved once per holder on first use and then reused
         * across rebinds.
         */
        private val titleColor by lazy(LazyThreadSafetyMode.NONE) {
            ResourcesCompat.getColor(itemView.resources, ColorResources.text_color, null)
        }
        private val textColor by lazy(LazyThreadSafetyMode.NONE) {
            ResourcesCompat.getColor(itemView.resources, ColorResources.text_color, null)
        }
        private val accentColorLightContrast by lazy(LazyThreadSafetyMode.NONE) {
            ContextCompat.getColor(itemView.context, DefaultValues.accent_light_contrast)
        }
        private val paddingM by lazy(LazyThreadSafetyMode.NONE) { itemView.resources.getDimensionPixelSize(SpacingDimens.padding_m) }
        private val avatarRoundCornerRadius by lazy(LazyThreadSafetyMode.NONE) {
            // 8 dp converted to pixels for the current display density and truncated by toInt, for
            // example 16 px at density 2.0, then used as the placeholder padding.
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, itemView.resources.displayMetrics).toInt()
        }
        private val bold by lazy(LazyThreadSafetyMode.NONE) { ResourcesCompat.getFont(itemView.context, FontResources.bold) }
        private val regular by lazy(LazyThreadSafetyMode.NONE) { ResourcesCompat.getFont(itemView.context, FontResources.regular) }
        private val containerView: View = itemView

        fun bind(element: UsdActionViewState.Element, listener: (String) -> Unit) {
            val image = binding.image
            // The placeholder is set before setImageURI so it shows while the image loads or when
            // the URL is null; if hierarchy is null, the safe call skips it.
            image.hierarchy?.setPlaceholderImage(
                TextDrawable(
                    text = element.title.formatCardNumber(false, 4),
                    textColor = textColor,
                    typeface = bold,
                    backgroundColor = accentColorLightContrast,
                    circular = true,
                    padding = avatarRoundCornerRadius,
                ),
            )

            // roundedImageUrl is nullable, so a row may show only the placeholder.
            image.setImageURI(element.roundedImageUrl)
            // Every flag is written on each bind because a recycled holder keeps the previous
            // row's visibility; isVisible = false sets GONE, so a hidden icon takes no space.
            binding.firstIcon.isVisible = element.isGreenChannelShown
            binding.secondIcon.isVisible = element.isPassportControlShown
            binding.badgeIcon.isVisible = element.isAddressVerificationShown
            binding.countText.isVisible = element.isTemporaryUnavailable
            binding.priceText.text = element.title
            binding.titleText.bindText(element.combinedTextState)
            itemView.apply {
                // The click listener is replaced on every bind, so a recycled row reports the id
                // of the element it now shows.
                setOnClickListener { listener(element.id) }
                // The id-based description is set only when isDebug is true, so tooling can find a
                // row by its element id.
                if (isDebug) {
                    contentDescription = "usdActionMethodItem_${element.id}"
                }
            }
        }

        companion object
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<UsdActionViewState.Element>() {
            override fun areItemsTheSame(
                oldItem: UsdActionViewState.Element,
                newItem: UsdActionViewState.Element,
            ): Boolean = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: UsdActionViewState.Element,
                newItem: UsdActionViewState.Element,
            ): Boolean = oldItem.id == newItem.id
        }
    }

    /**
     * Null until setOnItemClickListener is called; a later call replaces the earlier listener.
     */
    private var clickListener: ItemClickListener? = null

    /**
     * attachToRoot is false because RecyclerView attaches the row itself, while passing parent
     * still applies the layout's XML params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsdActionViewHolder =
        UsdActionViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.view_item_usd_action_method_wide, parent, false),
        )

    override fun onBindViewHolder(holder: UsdActionViewHolder, position: Int) {
        // A reference to notifyItemClicked is passed instead of the listener itself, so a listener
        // set after binding still gets clicks from rows already on screen.
        holder.bind(getItem(position), ::notifyItemClicked)
    }

    fun setOnItemClickListener(listener: (String) -> Unit) {
        clickListener = ItemClickListener { listener(it) }
    }

    private fun notifyItemClicked(id: String) {
        // The safe call drops clicks made before any listener is set.
        clickListener?.onItemClick(id)
    }
}

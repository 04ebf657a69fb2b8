/*
 * Shows a list of banners as a single row of an outer RecyclerView, with a page-snapping inner
 * list and a DividerDecoration built from the indicator colors. The inner BannerListAdapter, the
 * snap helper and the decoration are set up once in init. After that, calls only swap the
 * adapter's listener and list. bindBanners is the full bind and passes a listener; submitBanners
 * on its own serves in-place list updates. create inflates the view_banners layout without
 * attaching it to the parent.
 */
package app.banners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.divider.DividerDecoration
import app.resources3.LayoutIds
import app.util.DimensionUtils
import items.ItemsViewState
import com.garvetor.dmarketmobile.databinding.ViewBannersBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.resources3.ColorResources

class BannerCarouselViewHolder(
    val containerView: View,
) : RecyclerView.ViewHolder(containerView) {

    /**
     * Bound lazily from itemView on first access, so the init block is what first creates the
     * binding.
     */
    private val binding: ViewBannersBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ViewBannersBinding.bind(viewHolder.itemView)
    }
    private val itemDecoration = DividerDecoration.Builder.instance
        .setActiveColor(ColorResources.indicatorActive)
        .setInactiveColor(ColorResources.indicatorInactive)
        .setGap(DimensionUtils.dp(8))
        .setStrokeWidth(DimensionUtils.dp(2))
        .setDashLength(DimensionUtils.dp(12))
        .build(containerView.context)

    /**
     * The cast gives null if the list holds any other adapter type, and the calls below then do
     * nothing instead of throwing.
     */
    private val bannerAdapter
        get() = binding.list.adapter as? BannerListAdapter

    /**
     * The adapter, the snap helper attachment and the decoration are set once per holder, so rebinding
     * never stacks decorations.
     */
    init {
        with(binding.list) {
            adapter = BannerListAdapter()
            PagerSnapHelper().attachToRecyclerView(this)
            addItemDecoration(itemDecoration)
        }
    }

    fun bindBanners(banners: List<ItemsViewState.Banner>?, listener: RestrictionState?) {
        bannerAdapter?.setListener(listener)
        submitBanners(banners)
    }

    fun submitBanners(banners: List<ItemsViewState.Banner>?) {
        with(binding) {
            // Computed before submitList replaces currentList, so it compares against the old
            // first banner. Example: an old list starting with A gives true for a new [B, A] and
            // false for [A, C]. An empty or null new list gives false, and an empty old list gives
            // true for any non-empty new list.
            val shouldScrollToStart = !banners.isNullOrEmpty() &&
                banners.firstOrNull()?.id != bannerAdapter?.currentList?.firstOrNull()?.id

            // Go back to the first banner once the list with a new leading banner is applied
            bannerAdapter?.submitList(banners) {
                if (shouldScrollToStart) {
                    list.F1(0)
                }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): BannerCarouselViewHolder {
            return BannerCarouselViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.view_banners, parent, false),
            )
        }
    }
}

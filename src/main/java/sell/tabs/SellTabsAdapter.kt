/*
 * Builds the list of sell tabs for a ViewPager2 and creates one SellItemsFragment per tab. Each
 * fragment gets the matching SellSource and the shared selection type. The tab list is filled in
 * init and afterwards is only read by position.
 */
package sell.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.deposit.SellItemsFragment
import app.deposit.SellSource
import com.garvetor.dmarketmobile.presentation.util.item.ItemSelectionType

internal class SellTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    isP2pEnabled: Boolean,
    private val selectionType: ItemSelectionType,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val sellTypes = mutableListOf<SellType>()

    init {
        sellTypes.add(SellType.INSTANT_SELL)
        sellTypes.add(SellType.DM_SELL)

        if (isP2pEnabled) {
            sellTypes.add(SellType.P2P_SELL)
        }
        val size = sellTypes.size
        if (size > 1) {
            // Sorting by index, which is the enum ordinal, puts the tabs in declaration order. For
            // example, with P2P enabled the order is INSTANT_SELL, DM_SELL, P2P_SELL.
            sellTypes.sortBy { it.index }
        }
    }

    override fun getItemCount(): Int = sellTypes.size
    /**
     * position indexes sellTypes directly, so it must be below getItemCount.
     */
    override fun createFragment(position: Int): Fragment = when (sellTypes[position]) {
        SellType.DM_SELL -> SellItemsFragment.newInstance(SellSource.DM_SELL, selectionType)
        SellType.P2P_SELL -> SellItemsFragment.newInstance(SellSource.P2P_SELL, selectionType)
        SellType.INSTANT_SELL -> SellItemsFragment.newInstance(SellSource.INSTANT_SELL, selectionType)
    }
}

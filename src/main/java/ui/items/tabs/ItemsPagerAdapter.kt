/*
 * Supplies the market tab pages to a pager, one FragmentHost per MarketTab kept. Tabs that require
 * auth are dropped unless includeAuthRequired is true. Both tabTypes and the titles resolved from
 * it keep enum order, so a position indexes both lists alike.
 */
package ui.items.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.action.FragmentHost
import app.action.ParcelableMarketSection
import app.market.MarketTab
import app.ui.widget.FragmentCachePagerAdapter

class ItemsPagerAdapter(
    fragmentManager: FragmentManager,
    context: Context,
    includeAuthRequired: Boolean
) : FragmentCachePagerAdapter(fragmentManager) {

    /**
     * The size of this filtered list sets getCount. For example, with three tabs of which one
     * requires auth and includeAuthRequired false, there are two pages.
     */
    val tabTypes = MarketTab.values().filter { includeAuthRequired || !it.requiresAuth }

    private val tabTitles = tabTypes.map { context.getString(it.titleRes) }

    override fun getCount() = tabTypes.size

    override fun getPageTitle(position: Int): CharSequence? =
        tabTitles[position]

    /**
     * The when is exhaustive over MarketTab, so adding an enum value forces a new branch here.
     * Each page is a new FragmentHost built from the section parcel and true.
     */
    override fun getItem(position: Int): Fragment =
        when (tabTypes[position]) {
            MarketTab.ALL_ITEMS -> ParcelableMarketSection.MarketAllItemsParcel
            MarketTab.DM_ITEMS -> ParcelableMarketSection.MarketDmItemsParcel
            MarketTab.P2P_ITEMS -> ParcelableMarketSection.MarketP2PItemsParcel
        }.let { FragmentHost.newInstance(it, true) }
}

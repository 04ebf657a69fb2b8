/*
 * Supplies one page for each MyItemsTab entry. Each page is titled from its string resource and
 * filled with a FragmentHost for the matching market section, with the same second argument true
 * for every tab.
 */
package app.filter.tabs

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.action.FragmentHost
import app.action.ParcelableMarketSection
import app.history.state.MyItemsTab
import app.ui.widget.FragmentCachePagerAdapter

class FilterPagerAdapter(context: Context, fm: FragmentManager) : FragmentCachePagerAdapter(fm) {
    val tabs = MyItemsTab.entries

    /**
     * Titles are resolved once, at construction, in the same order as tabs, so
     * getPageTitle(position) and getItem(position) refer to the same entry.
     */
    private val tabTitles = tabs.map { context.getString(it.titleRes) }

    override fun getCount(): Int = tabs.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    override fun getItem(position: Int): Fragment {
        // This when is exhaustive over the enum with no else branch, so adding a MyItemsTab entry
        // fails to compile until it gets a branch here.
        return when (tabs[position]) {
            MyItemsTab.ITEMS -> FragmentHost.newInstance(ParcelableMarketSection.MyItemsParcel, true)
            MyItemsTab.TARGETS -> FragmentHost.newInstance(ParcelableMarketSection.TargetsParcel, true)
            MyItemsTab.OFFERS -> FragmentHost.newInstance(ParcelableMarketSection.OffersParcel, true)
        }
    }
}

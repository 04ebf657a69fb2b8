/*
 * Routes TabLayout selection events to three optional lambdas, given to the constructor in
 * reselected, unselected, selected order. An event is passed on only when its lambda is set and
 * the tab is non-null.
 */
package app.ui3

import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab

class TabSelectionCallbacks
internal constructor
(
    private val onReselected: ((tab: Tab) -> Unit)?,
    private val onUnselected: ((tab: Tab) -> Unit)?,
    private val onSelected: ((tab: Tab) -> Unit)?
): OnTabSelectedListener
{
    override fun onTabSelected(tab: Tab?)
    {
        if (onSelected != null && tab != null)
        {
            onSelected.invoke(tab)
        }
    }

    override fun onTabUnselected(tab: Tab?)
    {
        if (onUnselected != null && tab != null)
        {
            onUnselected.invoke(tab)
        }
    }

    override fun onTabReselected(tab: Tab?)
    {
        if (onReselected != null && tab != null)
        {
            onReselected.invoke(tab)
        }
    }


    companion object
    {
        // Builds a listener for selection alone; unselect and reselect events are ignored.
        fun ofSelected(onSelectedFunction: (tab: Tab) -> Unit) =
            TabSelectionCallbacks(null, null, onSelectedFunction)
    }
}

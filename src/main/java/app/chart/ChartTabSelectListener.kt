/*
 * Applies the history tab index stored in a chart list element to the bound tab layout after the
 * view's next layout pass.
 */
package app.chart

import android.view.View
import app.item.detail.ItemViewState
import com.garvetor.dmarketmobile.databinding.ViewItemChartBinding

// Once laid out, selects the chart's history tab if another one is shown
class ChartTabSelectListener(
	private val binding: ViewItemChartBinding,
	private val chart: ItemViewState.ListElement.Chart
) : View.OnLayoutChangeListener {
	override fun onLayoutChange(
		view: View,
		left: Int,
		top: Int,
		right: Int,
		bottom: Int,
		oldLeft: Int,
		oldTop: Int,
		oldRight: Int,
		oldBottom: Int
	) {
		// Removing itself first makes the listener run once, so later layouts leave the user's tab
		// choice alone.
		view.removeOnLayoutChangeListener(this)
		if (binding.tabLayout.selectedTabPosition != chart.selectedHistoryTabIndex) {
			// getTabAt returns null for an index outside the tab range, and then nothing is
			// selected.
			binding.tabLayout.getTabAt(chart.selectedHistoryTabIndex)?.select()
		}
	}
}

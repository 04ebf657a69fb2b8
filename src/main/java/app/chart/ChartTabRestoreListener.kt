package app.chart

import android.view.View
import com.garvetor.dmarketmobile.databinding.ViewItemChartBinding

// Once laid out, selects the tab from the payload if another one is shown
class ChartTabRestoreListener(
	private val binding: ViewItemChartBinding,
	private val payload: ItemDetailsAdapter.ChartHistoryTabSelectionPayload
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
		// Removed on first call so re-layouts cannot reapply a stale payload index.
		view.removeOnLayoutChangeListener(this)
		if (binding.tabLayout.selectedTabPosition != payload.selectedTabIndex) {
			val tab = binding.tabLayout.getTabAt(payload.selectedTabIndex)
			// A null tab, from an index outside the tab count, is silently skipped.
			tab?.select()
		}
	}
}

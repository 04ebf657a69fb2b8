/*
 * Adapts a (String, Int) callback into ItemDetailsAdapter.onChartTabSelectedStatic on the held
 * adapter.
 */
package app.chart

class ChartTabSelectedRef(private val receiver: ItemDetailsAdapter) : (String, Int) -> Unit {
	fun invokeChartTabSelected(tab: String, index: Int) {
		ItemDetailsAdapter.onChartTabSelectedStatic(receiver, tab, index)
	}

	/**
	 * Serves the instance as a two-argument function value.
	 */
	override fun invoke(tab: String, index: Int) {
		invokeChartTabSelected(tab, index)
	}
}

/*
 * Adapts a single-string callback into ItemDetailsAdapter.onChartTabsRefreshStatic on the held
 * adapter.
 */
package app.chart

class DeliveryInfoClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onChartTabsRefreshStatic(receiver, value)
	}
}

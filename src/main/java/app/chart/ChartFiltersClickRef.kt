/*
 * Adapts a single-string callback into ItemDetailsAdapter.onTitleClickStatic on the held adapter.
 */
package app.chart

class ChartFiltersClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onTitleClickStatic(receiver, value)
	}
}

/*
 * Adapts a single-string callback into ItemDetailsAdapter.onTitleClickStaticAlt on the held
 * adapter.
 */
package app.chart

class FavoritesClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onTitleClickStaticAlt(receiver, value)
	}
}

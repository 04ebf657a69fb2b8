/*
 * Adapts a single-string callback into ItemDetailsAdapter.onFavoritesToggleStatic on the held
 * adapter.
 */
package app.chart

class MoreStickerClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onFavoritesToggleStatic(receiver, value)
	}
}

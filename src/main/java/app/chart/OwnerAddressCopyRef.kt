/*
 * Adapts a two-string callback into ItemDetailsAdapter.onStickerActionStatic on the held adapter,
 * keeping argument order.
 */
package app.chart

class OwnerAddressCopyRef(private val receiver: ItemDetailsAdapter) : (String, String) -> Unit {
	fun invokeOwnerAddressCopy(first: String, second: String) {
		ItemDetailsAdapter.onStickerActionStatic(receiver, first, second)
	}

	/**
	 * Serves the instance as a two-argument function value.
	 */
	override fun invoke(first: String, second: String) {
		invokeOwnerAddressCopy(first, second)
	}
}

/*
 * Adapts a two-string callback into ItemDetailsAdapter.onOwnerAddressCopyStatic on the held
 * adapter, keeping argument order.
 */
package app.chart

class HorizontalInfoClickRef(private val receiver: ItemDetailsAdapter) : (String, String) -> Unit {
	fun invokeHorizontalInfoClicked(first: String, second: String) {
		ItemDetailsAdapter.onOwnerAddressCopyStatic(receiver, first, second)
	}

	/**
	 * Serves the instance as a two-argument function value.
	 */
	override fun invoke(first: String, second: String) {
		invokeHorizontalInfoClicked(first, second)
	}
}

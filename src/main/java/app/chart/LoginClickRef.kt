/*
 * Adapts a single-string callback into ItemDetailsAdapter.onDeliveryInfoClickStatic on the held
 * adapter.
 */
package app.chart

class LoginClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onDeliveryInfoClickStatic(receiver, value)
	}
}

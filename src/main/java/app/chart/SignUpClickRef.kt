/*
 * Adapts a single-string callback into ItemDetailsAdapter.onDeliveryClickStatic on the held
 * adapter.
 */
package app.chart

class SignUpClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onDeliveryClickStatic(receiver, value)
	}
}

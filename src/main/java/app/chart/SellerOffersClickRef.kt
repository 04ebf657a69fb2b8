/*
 * Adapts a single-string callback into ItemDetailsAdapter.onSignUpClickStatic on the held adapter.
 */
package app.chart

class SellerOffersClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onSignUpClickStatic(receiver, value)
	}
}

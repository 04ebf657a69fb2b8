/*
 * Adapts a single-string callback into ItemDetailsAdapter.onAllSellerOffersClickStatic on the held
 * adapter.
 */
package app.chart

class WithdrawClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onAllSellerOffersClickStatic(receiver, value)
	}
}

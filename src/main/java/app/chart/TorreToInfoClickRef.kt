/*
 * Adapts a single-string callback into ItemDetailsAdapter.onWithdrawClickStatic on the held
 * adapter.
 */
package app.chart

class TorreToInfoClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onWithdrawClickStatic(receiver, value)
	}
}

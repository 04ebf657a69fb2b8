/*
 * Adapts a single-string callback into ItemDetailsAdapter.onLoginClickStatic on the held adapter.
 */
package app.chart

class ButtonClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onLoginClickStatic(receiver, value)
	}
}

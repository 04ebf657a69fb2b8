package app.chart

/**
 * Callback that hands the value to ItemDetailsAdapter.onTorreToClickStatic with receiver.
 */
class GeneralTitleClickRef(private val receiver: ItemDetailsAdapter) : (String) -> Unit {
	override fun invoke(value: String) {
		ItemDetailsAdapter.onTorreToClickStatic(receiver, value)
	}
}

package app.batchprice

/** The change payload of a batch price row whose selection flipped. */
data class SelectionPayload(val isSelected: Boolean)

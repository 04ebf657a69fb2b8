package p2p.transactions2

/**
 * The payload of a partial rebind: which parts of a transaction item changed.
 */
data class ItemChange(
    val isDealStatusChanged: Boolean,
    val isActionButtonsChanged: Boolean,
)

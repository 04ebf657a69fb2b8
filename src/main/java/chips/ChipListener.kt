package chips

/**
 * Receives the chip the user removes: the filter holder it belongs to and its filter id.
 */
interface ChipListener {
    fun onChipRemoved(filterHoldType: String?, filterId: String)
}

package app.allazo

/**
 * Found among the enclosing hosts of the quick target sheet; told about its errors, the filter to
 * open and the deposit needed for a target.
 */
interface AllaZoActions {
    fun showError(attrs: String?)

    fun showFilter(attrs: String?)

    fun showTargetFlow(targetId: Long)
}

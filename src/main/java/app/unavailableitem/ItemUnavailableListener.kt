package app.unavailableitem

/**
 * Found among the enclosing hosts of [ItemUnavailableFragment]; told where to go when the sheet
 * navigates away.
 */
interface ItemUnavailableListener {
    fun onNavigate(destination: String)
}

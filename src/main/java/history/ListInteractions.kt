package history

/**
 * The history list as its host sees it: a selected row and a request for the list's options.
 */
interface ListInteractions {
    fun onItemSelected(id: String)

    fun onLoadMore()
}

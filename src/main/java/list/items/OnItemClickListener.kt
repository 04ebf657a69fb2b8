package list.items

/**
 * Receives the clicks on an item of the list.
 */
fun interface OnItemClickListener {
    fun onClick()
}

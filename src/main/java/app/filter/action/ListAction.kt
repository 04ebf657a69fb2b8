/*
 * Carries a filters map and an element list together as one list update.
 */
package app.filter.action

sealed interface ListAction {
    data class UpdateList(
        val filtersMap: Map<*, *>,
        val elements: List<*>,
    ) : ListAction
}

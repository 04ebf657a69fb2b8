/*
 * Screen state; by default only the loading indicator is shown and the list is empty.
 */
package app.filter.action

data class StickersFiltersViewState(
    val isResetShown: Boolean = false,
    val isLoadingShown: Boolean = true,
    val isApplyShown: Boolean = false,
    val elements: List<*> = emptyList<Any?>(),
)

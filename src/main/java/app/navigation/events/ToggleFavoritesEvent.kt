/*
 * Filter event asking listeners to toggle favorites for one holder type. Equality and hash depend
 * only on filterHolderType, so two instances for the same type compare equal.
 */
package app.navigation.events

import com.garvetor.dmarketmobile.model.FilterHolderType

class ToggleFavoritesEvent(val filterHolderType: FilterHolderType) : FilterEvent {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ToggleFavoritesEvent -> false
            else -> filterHolderType == other.filterHolderType
        }
    }

    override fun hashCode(): Int = filterHolderType.hashCode()
    override fun toString(): String = "ToggleFavoritesWizardSearchViewEvent(filterHolderType=$filterHolderType)"
}

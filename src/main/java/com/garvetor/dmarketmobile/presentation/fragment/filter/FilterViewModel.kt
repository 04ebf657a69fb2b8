package com.garvetor.dmarketmobile.presentation.fragment.filter

import com.garvetor.dmarketmobile.model.ListOptions
import kotlin.properties.Delegates
import app.market.model.FilterParams
import app.market.model.FilterSticker

internal class FilterViewModel(private val initialListOptions: ListOptions) : BaseViewModel<FilterViewState, FilterEvent>() {

    /**
     * Reset is shown while the options differ from the ones the screen opened with, and hidden
     * again once they match. Nothing is emitted while viewState has no value yet.
     */
    private var listOptions: ListOptions by Delegates.observable(initialListOptions) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            val stateData = viewState
            stateData.value?.let { previousState ->
                stateData.value = previousState.copy(isResetShown = initialListOptions != newValue)
            }
        }
    }

    // Non-null items are ordered first.
    private class NullableItemComparator : Comparator<FilterSticker?> {
        override fun compare(left: FilterSticker?, right: FilterSticker?): Int =
            compareValues(
                right != null,
                left != null,
            )
    }

    // Params whose slug contains "from" are ordered first.
    private class FromNameComparator : Comparator<FilterParams> {
        /**
         * The match ignores case, so "price_from" and "PriceFrom" both go first. Ties return 0, so
         * a stable sort keeps input order within each group.
         */
        override fun compare(left: FilterParams, right: FilterParams): Int =
            compareValues(
                !left.slug.contains("from", true),
                !right.slug.contains("from", true),
            )
    }

    // Non-null strings are ordered first.
    private class NonNullStringComparator : Comparator<String?> {
        override fun compare(left: String?, right: String?): Int =
            compareValues(
                right != null,
                left != null,
            )
    }

    // Null strings are ordered first.
    private class NullStringComparator : Comparator<String?> {
        override fun compare(left: String?, right: String?): Int =
            compareValues(
                right == null,
                left == null,
            )
    }
}

/*
 * Filter holder switch event from a current type to an optional next type.
 */
package app.history.state

import com.garvetor.dmarketmobile.model.FilterHolderType

internal class FilterHolderChangedEvent(
    val currentFilterHolderType: FilterHolderType,
    val nextFilterHolderType: FilterHolderType?,
) : FilterHolderEvent()

/*
 * Filter holder event carrying the type of the holder that opened.
 */
package app.history.state

import com.garvetor.dmarketmobile.model.FilterHolderType

internal class FilterHolderOpenedEvent(val filterHolderType: FilterHolderType) : FilterHolderEvent()

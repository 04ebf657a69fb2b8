package home

import com.garvetor.dmarketmobile.model.FilterHolderType

/**
 * Opens the filter holder.
 */
class OpenFilterHolder(val filter: FilterHolderType) : Home2ViewEvent

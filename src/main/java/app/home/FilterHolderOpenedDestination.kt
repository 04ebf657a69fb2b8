/*
 * Home-screen action event carrying only a FilterHolderType; it has the same shape as the selected
 * variant.
 */
package app.home

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderOpenedDestination(
    val filterHolderType: FilterHolderType
) : ActionDestination()

/*
 * Home-screen action event with the same single FilterHolderType field as the opened variant, so
 * only its class tells the two apart.
 */
package app.home

import com.garvetor.dmarketmobile.model.FilterHolderType

class FilterHolderSelectedDestination(
    val filterHolderType: FilterHolderType
) : ActionDestination()

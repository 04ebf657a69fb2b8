/*
 * Home-screen action event pairing an Item with a FilterHolderType.
 */
package app.home

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.Item

class ItemFilterHolderDestination(
    val item: Item,
    val holderType: FilterHolderType
) : ActionDestination()

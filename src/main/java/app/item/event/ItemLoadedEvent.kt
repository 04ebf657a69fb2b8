/*
 * Event carrying an item, posted after loading and by showItemActions.
 */
package app.item.event

import com.garvetor.dmarketmobile.model.Item

class ItemLoadedEvent(val item: Item) : ScreenEvent()

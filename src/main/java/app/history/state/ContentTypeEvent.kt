/*
 * Event for toggling a content type, forwarded to ExchangeView.showItem.
 */
package app.history.state

import app.market.model.ItemCategory

internal class ContentTypeEvent(val contentType: ItemCategory, val enabled: Boolean) : MyItemsEvent()

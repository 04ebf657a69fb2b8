package app.action

import app.market.model.ItemCategory
import app.menu.FloatingMenuItem

/**
 * Carries, unchanged, the arguments of ExchangeView.showDialog to the host's content presenter.
 */
class FloatingMenuEvent(val contentType: ItemCategory, val floatingMenuItem: FloatingMenuItem) : SectionBase()

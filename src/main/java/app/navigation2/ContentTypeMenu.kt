/*
 * Exchange wizard event pairing a content category with a floating menu item.
 */
package app.navigation2

import app.market.model.ItemCategory
import app.menu.FloatingMenuItem

class ContentTypeMenu(val contentType: ItemCategory,
					  val floatingMenuItem: FloatingMenuItem) : ExchangeWizardAction()

/*
 * Exchange wizard event carrying a content category, a timestamp and three state flags.
 */
package app.navigation2

import app.market.model.ItemCategory

class ContentTypeDetails(
	val contentType: ItemCategory,
	val timestamp: Long,
	val active: Boolean,
	val selected: Boolean,
	val expanded: Boolean) : ExchangeWizardAction()

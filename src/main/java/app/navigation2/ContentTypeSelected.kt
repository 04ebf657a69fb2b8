/*
 * Exchange wizard event reporting a content category and whether it is enabled.
 */
package app.navigation2

import app.market.model.ItemCategory

class ContentTypeSelected(val contentType: ItemCategory, val enabled: Boolean) : ExchangeWizardAction()

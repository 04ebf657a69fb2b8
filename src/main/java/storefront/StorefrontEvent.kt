package storefront

import app.mvi2.ViewEvent

/**
 * The one-off events of the storefront links sheet.
 */
sealed class StorefrontEvent : ViewEvent

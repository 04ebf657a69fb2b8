/*
 * Sealed root of the exchange wizard events, and each of them is also a ViewEvent.
 */
package app.navigation2

import app.mvi2.ViewEvent

sealed class ExchangeWizardAction : ViewEvent

package onboarding

import app.mvi2.ViewEvent

/**
 * The one-off events of the exchange auto-select onboarding sheet.
 */
sealed class OpenFilterEvent : ViewEvent

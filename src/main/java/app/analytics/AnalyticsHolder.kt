/*
 * A view model that keeps an event router but defines no behavior.
 */
package app.analytics

import app.analytics2.EventRouter
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.mvi2.ViewState

class AnalyticsHolder(
        private val analytics: EventRouter
): BaseViewModel<ViewState, ViewEvent>()

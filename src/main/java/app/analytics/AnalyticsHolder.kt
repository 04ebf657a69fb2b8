package app.analytics

import app.analytics2.EventRouter
import app.mvi2.BaseViewModel

/**
 * Holds the event router; adds no members beyond its base view model.
 */
class AnalyticsHolder(
        private val analytics: EventRouter
): BaseViewModel()

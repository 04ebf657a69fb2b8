package home

import app.mvi2.ViewEvent

/**
 * The one-off events of the home screen (Home2Fragment).
 */
interface Home2ViewEvent : ViewEvent

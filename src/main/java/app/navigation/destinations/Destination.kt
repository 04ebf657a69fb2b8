/*
 * Sealed root for navigation targets, which screens receive as view events.
 */
package app.navigation.destinations

import app.mvi2.ViewEvent

sealed class Destination : ViewEvent

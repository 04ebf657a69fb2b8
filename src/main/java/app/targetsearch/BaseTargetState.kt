/*
 * Sealed ViewEvent root for target-search states, so only this package in this module can subclass
 * it.
 */
package app.targetsearch

import app.mvi2.ViewEvent

sealed class BaseTargetState : ViewEvent

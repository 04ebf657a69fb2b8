/*
 * Sealed ViewEvent base; subclasses are limited to this package and module.
 */
package app.ui.targetproperty

import app.mvi2.ViewEvent

sealed class PropertyBase: ViewEvent

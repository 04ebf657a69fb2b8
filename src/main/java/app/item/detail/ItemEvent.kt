/*
 * Base type for the one-off events the item detail view model sends to its screen.
 */
package app.item.detail

import app.mvi2.ViewEvent

abstract class ItemEvent : ViewEvent

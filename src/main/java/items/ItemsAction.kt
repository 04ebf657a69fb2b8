/*
 * Sealed base of these view events, which allows an exhaustive when over them.
 */
package items

import app.mvi2.ViewEvent

sealed class ItemsAction : ViewEvent

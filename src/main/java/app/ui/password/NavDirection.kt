/*
 * Sealed base so navigation targets travel through the same ViewEvent stream.
 */
package app.ui.password

import app.mvi2.ViewEvent

sealed class NavDirection : ViewEvent

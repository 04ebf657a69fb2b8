/*
 * Immutable state for the linked game account screen: a label resource, a username and whether the
 * connect button shows.
 */
package app.brilebex

import app.mvi2.ViewState

data class BrileBexAccountViewState(val labelResourceId: Int?,
                                      val username: String?,
                                      val isConnectButtonShown: Boolean) : ViewState

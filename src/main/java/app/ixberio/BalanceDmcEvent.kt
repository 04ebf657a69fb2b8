/*
 * Base type of one-off events sent from the balance view model to its fragment.
 */
package app.ixberio

import app.mvi2.ViewEvent

sealed class BalanceDmcEvent : ViewEvent

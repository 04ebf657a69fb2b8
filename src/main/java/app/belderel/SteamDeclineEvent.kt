/*
 * Sealed root of the decline sheet's events handled by P2pSteamDeclineDealFragment.
 */
package app.belderel

import app.mvi2.ViewEvent

sealed class SteamDeclineEvent : ViewEvent

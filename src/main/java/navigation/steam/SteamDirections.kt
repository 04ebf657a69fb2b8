/*
 * Sealed root for steam navigation events; every subclass must stay in this package.
 */
package navigation.steam

import app.mvi2.ViewEvent

sealed class SteamDirections : ViewEvent

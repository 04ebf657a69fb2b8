/*
 * Base type for one-off events the maintenance view model sends to the fragment.
 */
package maintenance

import app.mvi2.ViewEvent

internal sealed class MaintenanceEffect : ViewEvent

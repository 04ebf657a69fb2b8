/*
 * Sealed root of events the sell type picker sends its fragment.
 */
package sell

import app.mvi2.ViewEvent

sealed class SellTypePickerEvent : ViewEvent

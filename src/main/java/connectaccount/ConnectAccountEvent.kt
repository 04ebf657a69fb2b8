/*
 * Sealed base for one-shot events the connect-account view model sends to its fragment.
 */
package connectaccount

import app.mvi2.ViewEvent

sealed class ConnectAccountEvent : ViewEvent

/*
 * Common parent type for the one-off events the account view model sends.
 */
package app.listing

import app.mvi2.ViewEvent

abstract class MetamaskEvent : ViewEvent

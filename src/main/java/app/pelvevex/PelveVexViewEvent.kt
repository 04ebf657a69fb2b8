/*
 * Sealed base for pelvevex view events; PelveVexResultEvent is one subclass.
 */
package app.pelvevex

import app.mvi2.ViewEvent

sealed class PelveVexViewEvent : ViewEvent

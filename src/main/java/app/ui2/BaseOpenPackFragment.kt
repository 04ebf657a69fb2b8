package app.ui2

import app.mvi2.ViewEvent

/**
 * Sealed: every subclass must live in this package and module.
 */
sealed class BaseOpenPackFragment : ViewEvent {

}

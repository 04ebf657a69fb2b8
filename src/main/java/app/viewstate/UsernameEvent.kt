package app.viewstate

import app.mvi2.ViewEvent

/**
 * Root of the username screen's events. Abstract rather than sealed, because its states are Java
 * classes, which call the constructor with the marker argument of Kotlin's sealed constructors.
 */
abstract class UsernameEvent(@Suppress("UNUSED_PARAMETER") marker: Any? = null) : ViewEvent

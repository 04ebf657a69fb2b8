package app.torreto

/** The warning closes. */
class NavigateBackEvent : TorreToWarningEvent()

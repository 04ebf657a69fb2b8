package app.sortingdialog

import app.mvi2.ViewEvent

sealed class SortingEvent : ViewEvent

/** The chosen sorting is stored; the dialog closes. */
object SortingAppliedEvent : SortingEvent()

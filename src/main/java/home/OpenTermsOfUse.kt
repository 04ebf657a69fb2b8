package home

/**
 * Opens the terms of use.
 */
object OpenTermsOfUse : Home2ViewEvent

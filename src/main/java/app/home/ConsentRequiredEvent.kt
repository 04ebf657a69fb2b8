package app.home

/**
 * Asks for the privacy consent, sent when the consent checker says it is required.
 */
object ConsentRequiredEvent : ActionDestination()

/*
 * Home destination event that carries a one-argument function for the review flow.
 */
package app.home

class ReviewFlowLaunchEvent(val reviewFlowLauncher: Function1<*, *>) : ActionDestination()

/*
 * Base for destinations that, unlike ActionDestination, are not home-screen events and cannot be
 * sent as one.
 */
package app.home

abstract class ScreenDestination

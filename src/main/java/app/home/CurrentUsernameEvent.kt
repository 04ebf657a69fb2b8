/*
 * Home event that openChangeUsername posts with the user's current username.
 */
package app.home

class CurrentUsernameEvent(val currentUsername: String) : ActionDestination()

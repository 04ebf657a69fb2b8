package app.dravovan

/**
 * Leaves the wallet sign-in; goToScreen names the FAQ screen to open instead, null goes back.
 */
internal class OpenScreenEvent(val goToScreen: String?) : LoginEvent()

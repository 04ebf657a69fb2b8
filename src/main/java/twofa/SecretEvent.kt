/*
 * Event carrying the confirmed two-factor secret from the view model to the screen.
 */
package twofa

class SecretEvent(val secret: String): SetupEvent()

package app.accountconnected

/**
 * Sent by AccountAlreadyConnectedViewModel when the secondary button is clicked.
 */
class SecondaryButtonClicked : AccountAlreadyConnectedEvent()

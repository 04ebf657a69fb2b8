package app.accountconnected

/**
 * Sent by AccountAlreadyConnectedViewModel when the primary button is clicked.
 */
class PrimaryButtonClicked : AccountAlreadyConnectedEvent()

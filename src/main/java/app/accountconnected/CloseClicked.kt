package app.accountconnected

/**
 * Sent by AccountAlreadyConnectedViewModel when the close button is clicked.
 */
class CloseClicked : AccountAlreadyConnectedEvent()

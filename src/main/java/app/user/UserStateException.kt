/*
 * Signals a user-state error as an IllegalStateException carrying message.
 */
package app.user

class UserStateException(message: String) : IllegalStateException(message)

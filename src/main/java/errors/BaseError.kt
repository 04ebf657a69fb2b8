package errors

/**
 * Base of this package's errors: an exception that carries an optional message.
 */
open class BaseError(message: String?) : Exception(message)

/*
 * A plain Exception subclass with an optional message and cause.
 */
package errors2

class WrappedException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

/*
 * Error subtype that the app raises when parsing fails.
 */
package app.error

class ParseError(message: String? = null, cause: Throwable? = null) : AppError(message, cause)

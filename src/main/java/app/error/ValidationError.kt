/*
 * Error subtype that the app raises when validation fails.
 */
package app.error

class ValidationError(message: String? = null, cause: Throwable? = null) : AppError(message, cause)

/*
 * Error subtype that the app raises for authentication failures.
 */
package app.error

class AuthError(message: String? = null, cause: Throwable? = null) : AppError(message, cause)

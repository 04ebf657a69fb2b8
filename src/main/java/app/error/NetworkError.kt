/*
 * Error subtype that the app raises for network failures.
 */
package app.error

class NetworkError(message: String? = null, cause: Throwable? = null) : AppError(message, cause)

/*
 * Error subtype that the app raises for storage failures.
 */
package app.error

class StorageError(message: String? = null, cause: Throwable? = null) : AppError(message, cause)

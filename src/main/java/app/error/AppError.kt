package app.error

/**
 * Base of the app's own error types; message and cause are handed to Exception as given.
 */
abstract class AppError(message: String?, cause: Throwable?) : Exception(message, cause)

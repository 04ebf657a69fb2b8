/*
 * Error built from an optional message, passed straight to BaseError.
 */
package errors

class ErrorWithMessage(message: String?) : BaseError(message) {
    companion object {
        const val serialVersionUID = 1L
    }
}

/*
 * Open RuntimeException that every error class here extends, with an optional message and an
 * optional cause.
 */
package app.network.error

public open class SdkException(
    message: String? = null,
    cause: Throwable? = null,
) : RuntimeException(message, cause)

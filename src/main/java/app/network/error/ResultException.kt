/*
 * Error holding any value, which becomes the cause only when that value is a Throwable.
 */
package app.network.error

public class ResultException(
    message: String? = null,
    public val value: Any? = null,
) : SdkException(message, value as? Throwable)

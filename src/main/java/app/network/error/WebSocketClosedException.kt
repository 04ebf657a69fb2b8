/*
 * Error for a closed WebSocket, with the code and reason embedded in the message; a null reason is
 * printed as "null".
 */
package app.network.error

public class WebSocketClosedException(
    public val code: Int,
    public val reason: String? = null,
    cause: Throwable? = null,
) : SdkException("WebSocket Closed code='$code' reason='$reason'", cause)

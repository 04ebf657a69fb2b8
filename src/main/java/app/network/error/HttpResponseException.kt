/*
 * SdkException subtype that carries the HTTP status code, header pairs and an optional body
 * source, along with a message and an optional cause.
 */
package app.network.error

public class HttpResponseException(
    public val statusCode: Int,
    public val headers: List<Pair<String, String>>,
    public val response: okio.BufferedSource?,
    message: String,
    cause: Throwable? = null,
) : SdkException(message, cause)

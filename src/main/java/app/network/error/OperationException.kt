/*
 * Error whose message is "Operation error " followed by the operation name, with arbitrary data
 * attached.
 */
package app.network.error

public class OperationException(
    operationName: String,
    public val data: Any?,
) : SdkException("Operation error $operationName")

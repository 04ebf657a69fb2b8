/*
 * SdkException subtype that requires a message and adds nothing else.
 */
package app.network.error

public class FailureException(message: String) : SdkException(message)

/*
 * SdkException subtype that requires a message and adds nothing else.
 */
package app.network.error

public class StateException(message: String) : SdkException(message)

/*
 * A LoginEvent that carries a URL and a map of header names to values.
 */
package auth.signin

class OpenUrl(
    val url: String,
    val headers: Map<String, String>
): LoginEvent()

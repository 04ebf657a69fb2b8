/*
 * Wraps a plain string id as an Identifiable session identifier.
 */
package app.session3

class SessionId(val id: String) : Identifiable {}

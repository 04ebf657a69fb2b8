/*
 * A NavCommand subtype whose only argument is an email string.
 */
package nav.destinations

class EmailInput(
    val email: String
): NavCommand()

/*
 * Holds a UserRepository and implements UserActions without overriding any member itself.
 */
package app.payment2

import app.user.UserRepository

class UserHolder(private val userManager: UserRepository) : UserActions {
}

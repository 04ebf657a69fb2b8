package app.payment2

/**
 * The user actions a screen can hand on to the user manager.
 */
interface UserActions

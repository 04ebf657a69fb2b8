package auth.signin

/** An event of the external sign-in screen; it carries nothing. */
data object AddEmailEvent : LoginEvent()

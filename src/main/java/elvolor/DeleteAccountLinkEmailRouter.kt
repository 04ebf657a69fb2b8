package elvolor

/**
 * The host of the link-email step; it goes on to confirming the entered email.
 */
interface DeleteAccountLinkEmailRouter {
    fun openConfirmEmail(email: String)
}

package account.delete2

/**
 * Where the delete-initiate step leads: back, to the terms or to support.
 */
interface DeleteAccountInitiateRouter {
    fun navigateBack()
    fun navigateToTerms()
    fun navigateToSupport()
}

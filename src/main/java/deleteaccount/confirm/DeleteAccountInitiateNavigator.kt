package deleteaccount.confirm

/**
 * The host of the delete confirmation sheet: it opens the country picker, shows the result of the
 * initiated deletion, or goes back.
 */
interface DeleteAccountInitiateNavigator {
    fun onContinue()
    fun onDeleteAccountInitiated()
    fun onBack()
}

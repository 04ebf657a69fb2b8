package account.delete2

/**
 * The host of the delete steps: it closes the flow or shows the success step.
 */
interface DeleteAccountCallback {
    fun onCloseClicked()
    fun onDeleteSuccess()
    fun onResetRequested()
}

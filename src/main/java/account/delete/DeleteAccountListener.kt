package account.delete

/**
 * The host of the confirm-email step; it goes on to the delete step once the email is confirmed.
 */
interface DeleteAccountListener {
    fun onDeleteClicked()
}

package deleteaccount

/**
 * The action bar's button image of the delete-account flow.
 */
data class ImageState(val imageResId: Int) : DeleteAccountViewState

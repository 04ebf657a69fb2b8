package mystore.username

import app.mvi2.ViewState

/**
 * Represents [UsernameEditViewModel] state for its data-binding.
 */
data class MyStoreUsernameEditViewState(
    val isProgressEnabled: Boolean,
    val username: String?
) : ViewState

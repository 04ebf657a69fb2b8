/*
 * Lets the user change their alias. The state starts with the current username and progress off.
 * Saving either closes the dialog at once or submits the new alias through AliasSelector. Success
 * closes the dialog, and failure clears progress and shows an error.
 */
package mystore.username

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.mvi2.BaseViewModel
import app.payment2.AliasSelector

class UsernameEditViewModel(
    private val currentUsername: String?,
    private val interactor: AliasSelector
) : BaseViewModel<MyStoreUsernameEditViewState, UsernameEditEffect>() {

    init {
        state.value = MyStoreUsernameEditViewState(
            isProgressEnabled = false,
            username = currentUsername
        )
    }

    fun saveUsername(username: String) {
        effects.value = ShowProgressEffect
        effects.value = HideErrorEffect

        // An unchanged name closes the dialog without a request, and a null current name counts as
        // changed.
        if (currentUsername != username) {
            state.value?.let { state.value = it.copy(isProgressEnabled = true) }
            interactor.selectAlias(
                scope = viewModelScope,
                alias = username,
                launchHandler = UnitCallbacks(
                    onSuccess = this::onUpdateSuccess,
                    onError = this::onUpdateError
                )
            )

        } else {
            effects.value = CloseDialogEffect
        }
    }

    private fun onUpdateSuccess() {
        effects.value = CloseDialogEffect
    }

    private fun onUpdateError(error: Throwable) {
        state.value?.let { state.value = it.copy(isProgressEnabled = false) }
        effects.value = ShowErrorEffect
    }
}

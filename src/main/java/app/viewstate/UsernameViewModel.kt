/*
 * Handles the username change screen: init publishes a view state with false and an
 * InitialUsernameEvent, and submitUsername sends a changed name to the interactor's loadReport.
 * Events go through a single events value, so ErrorState.INSTANCE is written before each new event
 * and observers see both values in turn. A success emits ToggleState(true), and a failure restores
 * the view state with false and emits ContentState.
 */
package app.viewstate

import androidx.lifecycle.viewModelScope
import app.coroutines.UnitCallbacks
import app.logging.TelemetryBootstrap
import app.mvi2.BaseViewModel
import app.payment2.ReportRepository

class UsernameViewModel(
  private val initialUsername: String,
  private val usernameInteractor: ReportRepository
): BaseViewModel<UsernameViewState, UsernameEvent>() {

  init {
    mutableViewState.value = UsernameViewState(false)
    events.value = InitialUsernameEvent(initialUsername)
  }

  fun resetState() {
    events.run {
      value = ErrorState.INSTANCE
      value = ToggleState(false)
    }
  }

  fun onEventConsumed() {
    events.value = ErrorState.INSTANCE
  }

  fun submitUsername(username: String) {
    events.run {
      value = ErrorState.INSTANCE
      value = LoadingState.INSTANCE

      // check for no diff:
      if (username == initialUsername) {
        events.value = ToggleState(false)
        return
      }
    }
    mutableViewState.value = UsernameViewState(true)
    openForUpdates(username)
  }

  fun onInvalidInput(username: String) {
    // The username argument is not used; any invalid input only emits LoadingState.
    events.value = LoadingState.INSTANCE
  }

  private fun openForUpdates(username: String) {
    usernameInteractor.loadReport(username, viewModelScope, UnitCallbacks(
        onSuccess = { onUsernameChanged(username) },
        onError = { onUsernameChangeFailed(username, it) }
      ))
  }

  private fun onUsernameChanged(username: String) {
    TelemetryBootstrap.instance.d("Username was successfully changed to $username")
    events.value = ToggleState(true)
  }

  private fun onUsernameChangeFailed(username: String, error: Throwable) {
    TelemetryBootstrap.instance.e(error, "Username change to $username has failed")
    mutableViewState.value = UsernameViewState(false) // reset state
    events.value = ContentState.INSTANCE
  }
}

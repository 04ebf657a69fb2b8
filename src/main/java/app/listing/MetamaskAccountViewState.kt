/*
 * Immutable screen snapshot: loading flag, connected-view flag and the address, if any.
 */
package app.listing

import app.mvi2.ViewState

data class MetamaskAccountViewState(
  val isLoadingShown: Boolean,
  val isAccountConnectedViewShown: Boolean,
  val ethereumAccount: String?,
) : ViewState

/*
 * Email screen state: two title resources, an optional error resource and a loading flag.
 */
package app.email

import app.mvi2.ViewState

data class EmailViewState(
    val emailActionBarTitleResourceId: Int,
    val emailTitleResourceId: Int,
    val emailErrorResourceId: Int?,
    val isLoadingShown: Boolean
) : ViewState

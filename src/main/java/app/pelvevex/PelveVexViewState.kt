/*
 * Screen state holding four resource ids from the screen type and balance text.
 */
package app.pelvevex

import app.mvi2.ViewState

data class PelveVexViewState(
    val accentColorResourceId: Int,
    val actionBarViewTitleResourceId: Int,
    val messageResourceId: Int,
    val cancelButtonBackgroundResourceId: Int,
    val balance: String
) : ViewState

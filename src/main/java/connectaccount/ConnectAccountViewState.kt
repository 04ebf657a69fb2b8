/*
 * Resource ids the fragment renders for one provider: logo, texts, button icon and tint. A null
 * message hides that text.
 */
package connectaccount

import app.mvi2.ViewState

data class ConnectAccountViewState(
    val logoResourceId: Int,
    val titleResourceId: Int,
    val messageResourceId: Int?,
    val connectButtonDrawableResourceId: Int,
    val connectButtonBackgroundTintResourceId: Int,
    val connectButtonTextResourceId: Int
) : ViewState

package twitter

import app.mvi2.ViewState

/** The X (Twitter) account screen: loading until the user arrives, then the linked account or none. */
data class TwitterAccountState(
    val isLoading: Boolean,
    val isConnected: Boolean,
    val avatarUri: String?,
    val linkLabel: String?
) : ViewState

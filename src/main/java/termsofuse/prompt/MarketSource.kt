package termsofuse.prompt

import app.mvi2.ViewState

/**
 * The terms-of-use prompt: [isLoading] while a request runs, [isCheckboxError] after a confirm without the
 * checkbox ticked.
 */
data class MarketSource(
    val isLoading: Boolean,
    val isCheckboxError: Boolean,
) : ViewState

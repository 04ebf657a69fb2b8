/*
 * Holds the FAQ screen's title, progress and error flags, and markdown text.
 */
package faq

import app.mvi2.ViewState

data class FaqCategoryViewState(
    val actionBarTitle: String,
    val isProgressVisible: Boolean,
    val isErrorViewVisible: Boolean,
    val markdownContent: String
) : ViewState

/*
 * Builds the alert's single view state from its arguments when created, then turns button clicks
 * into events. The state supplies title, message and button labels. A missing positive label falls
 * back to a default string resource, while a missing negative label stays null. Each click pushes
 * an event through the base class's mutable event holder.
 */
package alert

import app.mvi2.BaseViewModel
import app.resources3.ResourceIds2
import app.filter.label.TextState

internal class AlertViewModel(
    private val alertArguments: AlertArguments
) : BaseViewModel<AlertViewState, AlertViewEvent>() {

    init {
        val positiveText = mutableViewState()

        val title = alertArguments.title
        val message = alertArguments.message

        // Explicit text takes priority; for example, null positiveButtonText yields the default
        // resource label.
        val positiveButtonTextState = alertArguments.positiveButtonText
            ?.let { TextState.CharSequenceText(it) }
            ?: TextState.StringRes(ResourceIds2.defaultPositiveButtonText)

        val negativeButtonText = alertArguments.negativeButtonText
            ?.let { TextState.CharSequenceText(it) }
        positiveText.setValue(AlertViewState(title, message, positiveButtonTextState, negativeButtonText))
    }

    /**
     * Every event repeats the request id and data from the arguments, adding only the id of the
     * clicked button.
     */
    private fun emitButtonEvent(buttonId: String) {
        mutableEvent().setValue(
            AlertViewEvent(
                alertArguments.requestId,
                buttonId,
                alertArguments.data
            )
        )
    }

    fun onPositiveButtonClick() {
        emitButtonEvent(alertArguments.positiveButtonId)
    }

    fun onNegativeButtonClick() {
        emitButtonEvent(alertArguments.negativeButtonId)
    }

}

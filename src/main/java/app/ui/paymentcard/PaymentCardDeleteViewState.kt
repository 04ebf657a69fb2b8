/*
 * Immutable UI state holding which of three layouts to show, a message text state, an optional
 * input error text and a content progress flag; each layout object overrides toString with a short
 * name.
 */
package app.ui.paymentcard

import app.filter.label.TextState

data class PaymentCardDeleteViewState(

    val displayLayout: DisplayLayout = DisplayLayout.ContentLayout,

    val contentMessageTextState: TextState,

    val contentInputErrorTextState: TextState? = null,

    val isContentProgressVisible : Boolean = false) {

    sealed interface DisplayLayout {

        data object ContentLayout : DisplayLayout{



            override fun toString() = "Content"
        }

        data object FailureLayout : DisplayLayout{

            override fun toString() = "Failure"
        }

        data object SuccessLayout : DisplayLayout{

            override fun toString() = "Success"
        }

    }
}

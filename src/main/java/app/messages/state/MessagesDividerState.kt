/*
 * Holds the colors and text style for a messages divider. Builder starts from the all-null default
 * and swaps in a copy on each with-call, so a later call overrides an earlier one for the same
 * field. The two companion factories take the text style from UserManager and differ in where
 * their colors come from.
 */
package app.messages.state

import android.content.Context
import androidx.core.content.ContextCompat
import res.UserManager
import resources2.DimenIds
import util.adjustAlpha

data class MessagesDividerState internal constructor(
    val text: String = "",
    val dividerColor: Int? = null,
    val textColor: Int? = null,
    val textStyle: Int? = null
) {
    class Builder {
        /**
         * No builder method sets text, so built states keep the empty default.
         */
        private var state: MessagesDividerState = MessagesDividerState()

        fun withDividerColor(dividerColor: Int) = apply {
            state = state.copy(
                dividerColor = dividerColor
            )
        }

        fun withTextColor(textColor: Int) = apply {
            state = state.copy(
                textColor = textColor
            )
        }

        fun withTextStyle(textStyle: Int) = apply {
            state = state.copy(
                textStyle = textStyle
            )
        }

        fun build() = state
    }

    companion object {
        /**
         * The same constraintLayout value becomes both the divider color and the text color.
         */
        fun forTextStyle(constraintLayout: Int): MessagesDividerState =
            Builder()
                .withTextStyle(
                    UserManager.primaryTextStyle
                )
                .withDividerColor(
                    constraintLayout
                )
                .withTextColor(
                    constraintLayout
                )
                .build()

        /**
         * The divider color is resolved through context, while resId is passed straight to
         * adjustAlpha with 0.65F and never looked up as a resource.
         */
        fun createDivider(context: Context, resId: Int): MessagesDividerState =
            Builder()
                .withTextStyle(
                    UserManager.secondaryTextStyle
                )
                .withDividerColor(
                    ContextCompat.getColor(
                        context,
                        DimenIds.dividerColor
                    )
                )
                .withTextColor(
                    adjustAlpha(
                        resId,
                        0.65F
                    )
                )
                .build()
    }


}

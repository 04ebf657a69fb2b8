/*
 * Holds what the target result screen shows. Each field is also exposed under a second name that
 * returns it unchanged, so either name reads the same value.
 */
package targetresult

import app.mvi2.ViewState

/** The target result screen: balance, icon, message with its arguments and the two buttons. */
data class TargetResultViewState(
    val balance: String,
    val iconResourceId: Int?,
    val textResourceId: Int,
    val textArguments: Array<String>,
    val isAmountHighlighted: Boolean,
    val primaryButtonTextResourceId: Int?,
    val secondaryButtonTextResourceId: Int?,
) : ViewState {
    /**
     * These getters add no logic; each one returns its constructor field as is, so changing a
     * field changes its alias too.
     */
    val iconResId: Int? get() = iconResourceId
    val textResId: Int get() = textResourceId
    val textArgs: Array<String> get() = textArguments
    val isTextColored: Boolean get() = isAmountHighlighted
    val primaryButtonResId: Int? get() = primaryButtonTextResourceId
    val secondaryButtonResId: Int? get() = secondaryButtonTextResourceId
}

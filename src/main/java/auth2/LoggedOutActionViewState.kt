/*
 * Immutable view state for the logged-out action screen, with two prebuilt presets, sign-in and
 * sign-up. The presets share the action message and differ only in the Steam and email button
 * texts, the prompt and isSignUp. Each text is a TextState that names a resource to resolve later,
 * not a finished string. Errors and loading stay at their defaults (null ids and false), so other
 * states can be built from a preset with the data class copy().
 */
package auth2

import app.filter.label.TextState
import app.mvi2.ViewState
import app.resources3.ResourceIds2

data class LoggedOutActionViewState(
    val actionMessageTextState: TextState,
    val steamButtonTextState: TextState,
    val emailErrorResourceId: Int? = null,
    val passwordErrorResourceId: Int? = null,
    val emailButtonTextState: TextState,
    val promptTextState: TextState,
    val isSignUp: Boolean,
    val isLoadingShown: Boolean = false
) : ViewState {

    companion object {
        @JvmStatic
        val signInState = LoggedOutActionViewState(
            actionMessageTextState = TextState.StringRes(ResourceIds2.loggedOutActionMessage),
            steamButtonTextState = TextState.StringResTemplate(
                ResourceIds2.signInWithSteam, arrayOf<TextState>(TextState.StringRes(ResourceIds2.steam))
            ),
            emailButtonTextState = TextState.StringRes(ResourceIds2.signInWithEmail),
            promptTextState = TextState.StringRes(
                ResourceIds2.signInPrompt, parseAsHtml = true, stripLinkUnderlines = true
            ),
            isSignUp = false
        )

        @JvmStatic
        val signUpState = LoggedOutActionViewState(
            actionMessageTextState = TextState.StringRes(ResourceIds2.loggedOutActionMessage),
            steamButtonTextState = TextState.StringResTemplate(
                ResourceIds2.signUpWithSteam, arrayOf<TextState>(TextState.StringRes(ResourceIds2.steam))
            ),
            emailButtonTextState = TextState.StringRes(ResourceIds2.signUpWithEmail),
            promptTextState = TextState.StringRes(
                ResourceIds2.signUpPrompt, parseAsHtml = true, stripLinkUnderlines = true
            ),
            isSignUp = true
        )
    }
}

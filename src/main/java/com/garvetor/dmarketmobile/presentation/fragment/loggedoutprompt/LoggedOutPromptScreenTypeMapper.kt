/*
 * Maps each logged-out prompt screen type to an AuthResult. Variant subtypes become confirm
 * results that keep their own fields. SignUp maps to the sign-up result, and Action and Tab fall
 * back to the default confirm.
 */
package com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt

import auth2.AuthResult

internal fun LoggedOutPromptScreenType.toScreenUiModel(): AuthResult {
    // The nested when copies isSuccess and resultHash from the matching subtype into the result.
    return when (this) {
        is LoggedOutPromptScreenType.Variant -> when (this) {
            is LoggedOutPromptScreenType.Variant.Default -> AuthResult.ConfirmResult.DefaultConfirm
            is LoggedOutPromptScreenType.Variant.EmailConfirm -> AuthResult.ConfirmResult.EmailConfirm(
                isSuccess = isSuccess
            )
            is LoggedOutPromptScreenType.Variant.IpConfirm -> AuthResult.ConfirmResult.IpConfirm(
                resultHash = resultHash
            )
        }
        LoggedOutPromptScreenType.SignUp -> AuthResult.SignUp
        LoggedOutPromptScreenType.Action, is LoggedOutPromptScreenType.Tab -> AuthResult.ConfirmResult.DefaultConfirm
    }
}

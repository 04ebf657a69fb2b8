package com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a screen type can be passed as a navigation argument.
 */
sealed interface LoggedOutPromptScreenType : Parcelable {

    @Parcelize
    data object SignUp : LoggedOutPromptScreenType

    /** The prompt shown for an action that needs an account. */
    @Parcelize
    data object Action : LoggedOutPromptScreenType

    /** The prompts shown in place of a home tab. */
    sealed interface Tab : LoggedOutPromptScreenType {

        @Parcelize
        data object Main : Tab
    }

    /**
     * Variant covers every prompt except sign-up.
     */
    sealed interface Variant : LoggedOutPromptScreenType {

        @Parcelize
        data object Default : Variant

        @Parcelize
        data class EmailConfirm(
            val isSuccess: Boolean,
        ) : Variant

        @Parcelize
        data class IpConfirm(
            val resultHash: String
        ) : Variant
    }
}

/*
 * Describes which kind of external login the login screen runs, as one of four parcelable
 * variants. Each variant carries the sign-in provider and a flow that defaults to
 * SignInFlow.DEFAULT. The fragment passes this value from its navigation arguments to its view
 * model.
 */
package com.garvetor.dmarketmobile.presentation.fragment.externallogin

import android.os.Parcelable

import app.market.model.TransferMode as SignInFlow

import com.garvetor.dmarketmobile.model.SignInProvider

import kotlinx.parcelize.Parcelize

/**
 * Because the class is sealed, a when over it can cover all four variants without an else branch.
 */
sealed class ExternalLoginScreenType : Parcelable {

    abstract val signInProvider: SignInProvider
    abstract val signInFlow: SignInFlow

    @Parcelize
    data class Connect(
        override val signInProvider: SignInProvider,
        override val signInFlow: SignInFlow = SignInFlow.DEFAULT
    ) : ExternalLoginScreenType()

    @Parcelize
    data class SignUp(
        override val signInProvider: SignInProvider,
        override val signInFlow: SignInFlow = SignInFlow.DEFAULT
    ) : ExternalLoginScreenType()

    @Parcelize
    data class SignIn(
        override val signInProvider: SignInProvider,
        override val signInFlow: SignInFlow = SignInFlow.DEFAULT
    ) : ExternalLoginScreenType()

    @Parcelize
    data class Link(
        override val signInProvider: SignInProvider,
        override val signInFlow: SignInFlow = SignInFlow.DEFAULT
    ) : ExternalLoginScreenType()
}

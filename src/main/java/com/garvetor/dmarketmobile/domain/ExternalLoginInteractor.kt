/*
 * Declares the ways to log in externally: through a sign-in provider, with email, password and a
 * two-factor token, or with a cookie string. It also declares external logout and a cookie lookup.
 * Each action runs in the caller's scope and returns its Job.
 */
package com.garvetor.dmarketmobile.domain

import auth.AuthCookies
import auth.ExternalLoginParams
import callback.CompletionCallback
import callback.ResultCallback
import com.garvetor.dmarketmobile.model.SignInProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface ExternalLoginInteractor {
    val isExternalLoginAvailable: Boolean

    fun loginWithProvider(
        providerId: SignInProvider,
        params: ExternalLoginParams,
        viewModelScope: CoroutineScope,
        callback: ResultCallback,
    ): Job

    fun loginWithCredentials(
        email: String,
        password: String,
        tfaToken: String,
        viewModelScope: CoroutineScope,
        callback: ResultCallback,
    ): Job

    fun loginWithCookie(
        cookies: String,
        viewModelScope: CoroutineScope,
        callback: CompletionCallback,
    ): Job

    fun logOutExternal(
        viewModelScope: CoroutineScope,
        callback: ResultCallback,
    ): Job

    /**
     * Takes the provider id as a plain String rather than a SignInProvider, and its result is
     * nullable, so callers must handle an absent value.
     */
    fun getAuthCookies(providerId: String): AuthCookies?

    class EmptyCookiesException : NullPointerException()
}

/*
 * Declares the account operations a view model calls, each one run in the scope passed to it. Two
 * callback styles sit side by side here. Profile, balance, settings, subscriptions and trade
 * history report an untyped value through a lambda and return nothing. Password, email,
 * public-profile, avatar and deletion calls take typed callbacks and return their Job, so the
 * caller can track or cancel the work. logOut takes no callback at all.
 */
package com.garvetor.dmarketmobile.domain

import android.net.Uri
import app.coroutines.ResultHandler as ResultCallback
import app.coroutines.UnitCallbacks as CompletionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface AccountInteractor {
    fun refreshProfile(viewModelScope: CoroutineScope, callback: (Any?) -> Unit)
    fun refreshBalance(viewModelScope: CoroutineScope, callback: (Any?) -> Unit)

    fun changePassword(
        email: String,
        viewModelScope: CoroutineScope,
        callback: CompletionCallback,
    ): Job

    fun loadSettings(viewModelScope: CoroutineScope, callback: (Any?) -> Unit)
    fun loadSubscriptions(viewModelScope: CoroutineScope, callback: (Any?) -> Unit)

    fun deleteAccount(
        viewModelScope: CoroutineScope,
        callback: CompletionCallback,
    ): Job

    fun loadTradeHistory(viewModelScope: CoroutineScope, callback: (Any?) -> Unit)
    fun logOut(viewModelScope: CoroutineScope)

    fun updateEmail(
        email: String,
        viewModelScope: CoroutineScope,
        callback: ResultCallback,
    ): Job

    fun setPublicProfile(publicProfile: Boolean, viewModelScope: CoroutineScope, callback: CompletionCallback): Job

    fun uploadAvatar(
        uri: Uri,
        viewModelScope: CoroutineScope,
        callback: CompletionCallback,
    ): Job

    /**
     * A plain Exception subclass, unlike the IllegalStateException-based errors in the data layer.
     */
    class LargeImageSizeException : Exception()
}

/*
 * Declares the contract for user and offer actions. One method streams user updates to an
 * observer. Every other method starts work in a scope the caller supplies, reports through a
 * ResultHandler and returns the Job it started.
 */
package app.payment2

import app.coroutines.ResultHandler
import app.market.model.User2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

interface OfferActions {
    sealed class OfferActionResult {
        object Idle : OfferActionResult()
        /**
         * Either throwable may be null, so one Error can report a failed API key update, a failed
         * trade URL update, or both at once.
         */
        data class Error(
            val steamApiKeyUpdateThrowable: Throwable?,
            val steamTradeUrlUpdateThrowable: Throwable?
        ) : OfferActionResult()
    }

    fun observeUserUpdates(scope: CoroutineScope, observer: (User2) -> Unit)
    fun refreshUser(scope: CoroutineScope, handler: ResultHandler): Job
    fun updateUserSettings(key: String, value: String, scope: CoroutineScope, handler: ResultHandler): Job
    fun updateSteamApiKey(scope: CoroutineScope, handler: ResultHandler): Job
    fun updateTradeUrl(tradeUrl: String, scope: CoroutineScope, handler: ResultHandler): Job
    fun updateTradeUrlById(preferenceId: String, scope: CoroutineScope, handler: ResultHandler): Job

}

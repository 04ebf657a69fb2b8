/*
 * Suspends the calling coroutine for ten seconds, without blocking its thread, each time run is
 * called.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentmethod

import kotlinx.coroutines.delay

internal class DelayCoroutine {
    suspend fun run() {
        delay(10000L)
    }
}

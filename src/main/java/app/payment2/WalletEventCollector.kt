/*
 * Adapts an AuthState callback into a FlowCollector and invokes it once per emitted value.
 */
package app.payment2

import app.walletconnect.AuthState
import kotlinx.coroutines.flow.FlowCollector

internal class WalletEventCollector(private val observer: (AuthState) -> Unit) :
    FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        observer(value)
    }
}

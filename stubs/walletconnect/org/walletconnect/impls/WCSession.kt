// Stand-in for WalletConnect v1 (org.walletconnect.impls), which is not served here: the members
// the app calls, nothing more. No bridge is reached: offering the session leaves it waiting for a
// wallet that never joins, and killing it reports it closed.
package org.walletconnect.impls

import org.walletconnect.Session

class WCSession(
    private val config: Session.Config,
    private val payloadAdapter: Session.PayloadAdapter,
    private val sessionStore: WCSessionStore,
    private val transportBuilder: Session.Transport.Builder,
    private val clientMeta: Session.PeerMeta,
) : Session {

    private val callbacks = mutableSetOf<Session.Callback>()

    override fun offer() = Unit

    override fun kill() {
        callbacks.toList().forEach { it.onStatus(Session.Status.Closed) }
    }

    override fun approvedAccounts(): List<String>? = null

    override fun performMethodCall(call: Session.MethodCall, callback: ((Session.MethodCall.Response) -> Unit)?) = Unit

    override fun addCallback(cb: Session.Callback) {
        callbacks += cb
    }

    override fun clearCallbacks() {
        callbacks.clear()
    }
}

// Stand-in for WalletConnect v1 (org.walletconnect, kotlin-walletconnect-lib), which is not served
// here: the members the app calls, nothing more. There is no bridge to reach, so a session never
// connects to a wallet: no account is ever approved and no method call is ever answered.
package org.walletconnect

import java.net.URLEncoder

interface Session {

    fun offer()

    fun kill()

    fun approvedAccounts(): List<String>?

    fun performMethodCall(call: MethodCall, callback: ((MethodCall.Response) -> Unit)? = null)

    fun addCallback(cb: Callback)

    fun clearCallbacks()

    /** The pairing: topic, bridge server and symmetric key (hex). */
    data class Config(
        val handshakeTopic: String,
        val bridge: String,
        val key: String,
        val protocol: String = "wc",
        val version: Int = 1,
    ) {
        /** The `wc:` URI a wallet opens to join the session. */
        fun toWCUri() = "$protocol:$handshakeTopic@$version?bridge=${URLEncoder.encode(bridge, "UTF-8")}&key=$key"
    }

    /** Describes this app to the wallet. */
    data class PeerMeta(
        val url: String? = null,
        val name: String? = null,
        val description: String? = null,
        val icons: List<String>? = null,
    )

    interface Callback {
        fun onStatus(status: Status)

        fun onMethodCall(call: MethodCall)
    }

    sealed class Status {
        object Connected : Status()
        object Disconnected : Status()
        object Approved : Status()
        object Closed : Status()
        data class Error(val throwable: Throwable) : Status()
    }

    data class Error(val code: Long, val message: String)

    sealed class MethodCall(private val internalId: Long) {
        fun id() = internalId

        data class Custom(val id: Long, val method: String, val params: List<*>?) : MethodCall(id)

        data class Response(val id: Long, val result: Any?, val error: Error? = null) : MethodCall(id)
    }

    interface PayloadAdapter

    interface Transport {
        interface Builder
    }
}

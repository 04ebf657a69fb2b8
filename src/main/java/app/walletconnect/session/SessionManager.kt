package app.walletconnect.session

import kotlinx.coroutines.flow.Flow
import org.walletconnect.Session

/**
 * The WalletConnect session with the wallet: its pairing, its status and the approved address.
 */
interface SessionManager {
    val sessionConfig: Session.Config?
    val sessionFlow: Flow<WalletConnectState>
    val isSessionActive: Boolean
    val approvedAddress: String?

    suspend fun startSession()

    suspend fun finishSession(killEnabled: Boolean)

    fun performMethodCall(call: Session.MethodCall, callback: (Session.MethodCall.Response) -> Unit)
}

// Stand-in for WalletConnect v1 (org.walletconnect.impls), which is not served here: the members
// the app calls, nothing more.
package org.walletconnect.impls

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.walletconnect.Session

/** The bridge transport over an OkHttp web socket; this stand-in opens none. */
class OkHttpTransport {

    class Builder(private val client: OkHttpClient, private val moshi: Moshi) : Session.Transport.Builder
}

// Stand-in for WalletConnect v1 (org.walletconnect.impls), which is not served here: the members
// the app calls, nothing more.
package org.walletconnect.impls

import com.squareup.moshi.Moshi
import org.walletconnect.Session

/** Encrypts and decodes bridge payloads with Moshi; nothing is exchanged in this stand-in. */
class MoshiPayloadAdapter(private val moshi: Moshi) : Session.PayloadAdapter

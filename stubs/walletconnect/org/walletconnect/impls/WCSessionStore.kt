// Stand-in for WalletConnect v1 (org.walletconnect.impls), which is not served here: the members
// the app calls, nothing more.
package org.walletconnect.impls

import com.squareup.moshi.Moshi
import java.io.File

/** Where sessions are kept between runs. */
interface WCSessionStore

/** Keeps sessions in a JSON file; this stand-in never has a session to keep. */
class FileWCSessionStore(private val storageFile: File, private val moshi: Moshi) : WCSessionStore

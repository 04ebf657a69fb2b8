/*
 * Returns the first entry of Build.SUPPORTED_ABIS, the device's most preferred ABI.
 */
package app.device

import android.os.Build

object SupportedAbiProvider : () -> Any? {
    override fun invoke(): Any? = Build.SUPPORTED_ABIS[0]
}

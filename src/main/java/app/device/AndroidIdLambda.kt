/*
 * Reads the secure setting android_id through the owner's content resolver; a null resolver makes
 * the !! throw.
 */
package app.device

import android.provider.Settings

internal class AndroidIdLambda(private val owner: IdentifierCollector) : () -> String {
    override fun invoke(): String {
        return Settings.Secure.getString(owner.contentResolver!!, "android_id")
    }
}

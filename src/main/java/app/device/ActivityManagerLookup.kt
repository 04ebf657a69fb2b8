/*
 * Returns the context's activity manager service, or null, as an untyped value.
 */
package app.device

import android.app.ActivityManager
import android.content.Context

class ActivityManagerLookup(
    private val context: Context
) : () -> Any? {
    override fun invoke(): Any? {
        return context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
    }
}

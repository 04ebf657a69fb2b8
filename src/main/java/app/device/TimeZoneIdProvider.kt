/*
 * Ignores its argument and returns the current default time zone's ID.
 */
package app.device

import java.util.TimeZone

object TimeZoneIdProvider : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return TimeZone.getDefault().id
    }
}

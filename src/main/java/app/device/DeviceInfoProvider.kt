/*
 * Returns the text decoded for the DefaultProbe39 label on each call.
 */
package app.device

object DeviceInfoProvider : () -> Any? {
    override fun invoke(): Any? = DefaultProbe39.text()
}

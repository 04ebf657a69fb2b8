/*
 * Ignores its argument and returns the last known location for the provider; throws if the
 * holder's manager is null.
 */
package app.device

class LastLocationQuery(
    private val holder: LocationManagerHolder,
    private val provider: String
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return holder.manager!!.getLastKnownLocation(provider)
    }
}

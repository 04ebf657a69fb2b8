/*
 * Returns the network country ISO code; a null telephonyManager makes the !! throw.
 */
package app.device

internal class NetworkCountryLambda(private val owner: TelephonyHolder) : () -> String {
    override fun invoke(): String {
        return owner.telephonyManager!!.networkCountryIso
    }
}

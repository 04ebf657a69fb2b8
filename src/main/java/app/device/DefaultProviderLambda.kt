/*
 * Returns whatever instance.provide() yields, freshly on each call.
 */
package app.device

internal object DefaultProviderLambda : () -> OwnPrefsProvider {
    override fun invoke(): OwnPrefsProvider {
        return instance.provide()
    }
}

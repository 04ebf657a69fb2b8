/*
 * Passes every request down the OkHttp chain unchanged and returns the resulting response.
 */
package app.lorlavex.setup

import okhttp3.Interceptor
import okhttp3.Response

internal class ChainPassThroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(chain.request())
    }
}

/*
 * Stamps every outgoing request with headers whose values come from calling each supplier anew for
 * that request.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class DynamicHeaderInterceptor(
    private val headerFunctionMap: Map<String, () -> String>
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val httpCall = chain.request().newBuilder()
        // header() replaces any same-named header already on the request.
        headerFunctionMap.forEach { (key, blockValue) ->
            httpCall.header(key, blockValue())
        }
        return chain.proceed(httpCall.build())
    }

}

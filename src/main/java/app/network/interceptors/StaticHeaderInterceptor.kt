/*
 * Stamps every outgoing request with a fixed set of headers from the map given at construction.
 */
package app.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

class StaticHeaderInterceptor(
    private val headerMap: Map<String, String>
): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val httpCall = chain.request().newBuilder()
        // Same-named headers already present are replaced, not appended.
        headerMap.forEach { (key, blockValue) ->
            httpCall.header(key, blockValue)
        }
        return chain.proceed(httpCall.build())
    }

}

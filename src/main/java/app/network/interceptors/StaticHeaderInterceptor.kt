package app.network.interceptors

import Fh.D_2
import Fh.w_2

class StaticHeaderInterceptor(
    private val headerMap: Map<String, String>
): w_2 {

    /**
     * Values are fixed when the interceptor is built. Headers are applied in map iteration order.
     */
    override fun a(chain: w_2.a_2): D_2 {
        val httpCall = chain.j().i()
        headerMap.forEach { (key, blockValue) ->
            httpCall.g(key, blockValue)
        }
        return chain.a(httpCall.b())
    }

}

package app.network.interceptors

import Fh.D_2
import Fh.w_2

class DynamicHeaderInterceptor(
    private val headerFunctionMap: Map<String, () -> String>
): w_2 {

    /**
     * Each header value function runs again on every call, so values such as tokens are read
     * fresh. Entries are applied in map iteration order.
     */
    override fun a(chain: w_2.a_2): D_2 {
        val httpCall = chain.j().i()
        headerFunctionMap.forEach { (key, blockValue) ->
            httpCall.g(key, blockValue())
        }
        return chain.a(httpCall.b())
    }

}

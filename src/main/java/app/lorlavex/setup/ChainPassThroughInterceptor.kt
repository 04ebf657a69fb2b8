package app.lorlavex.setup

import Fh.D_2
import Fh.w_2

internal class ChainPassThroughInterceptor : w_2 {
    override fun a(chain: w_2.a_2): D_2 {
        // Proceeds with the chain's own j() value and returns its result unchanged.
        return chain.a(chain.j())
    }
}

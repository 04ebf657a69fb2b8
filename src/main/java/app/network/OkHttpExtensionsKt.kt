package app.network

import Fh.u_2
import Fh.z_2
import e3.d_2

/**
 * Registers two wrappers around the same client, so both share its connection pool and settings.
 */
fun c3.b_2.a_2.withInterceptors(okHttpClient: z_2) = apply {
    i(o3.a_2(okHttpClient))
    k(p3.a_2(okHttpClient))
}

/**
 * Pairs are added to one builder in list order.
 */
fun List<d_2>.toHeaders(): u_2 {
    val builder = u_2.a_2()
    forEach {
        builder.a(it.a(), it.b())
    }
    return builder.f()
}

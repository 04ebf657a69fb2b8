/*
 * Walks interceptors by index, giving each a chain that starts at the next one.
 */
package net.quameren

import app.graphql.Request
import kotlinx.coroutines.flow.Flow

class InterceptorChain2(
    private val interceptors: List<Interceptor>,
    private val index: Int
) : InterceptorChain {
    override fun proceed(request: Request): Flow<*> {
        // Fails with IllegalStateException once every interceptor has been passed.
        check(index < interceptors.size)
        val interceptor = interceptors[index]

        val newChain = InterceptorChain2(interceptors, index + 1)

        return interceptor.intercept(request, newChain)
    }
}
